/*
 * Stand-in for the common.sdk.setup push bootstrap SDK: SdkSettings, the process-wide options
 * object that the app fills in before PushSdk.configure.
 */
package common.sdk.setup;

public class SdkSettings {

    public static InitOptions options = new InitOptions();
}

/*
 * Stand-in for the common.sdk.setup push bootstrap SDK: InitOptions, the settings handed to
 * PushSdk.configure (code: the app's code with the push service).
 */
package common.sdk.setup;

public class InitOptions {

    public int code;
}

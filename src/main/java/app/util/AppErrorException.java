/*
 * Unchecked exception whose message is stored in a field and returned by getMessage.
 */
package app.util;

public class AppErrorException extends RuntimeException {

    public String message;

    @Override
    public String getMessage() {

        return message;
    }

    public AppErrorException(int code) {

        // Code 0 selects the "not obtained" text, and any other code selects "unknown error".
        this(code != 0 ? "未知错误" : "未获取到");
    }

    public AppErrorException(String message) {

        super(message);

        this.message = message;
    }
}

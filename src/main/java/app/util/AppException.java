/*
 * Unchecked application-logic exception whose message is kept in a field and returned by
 * getMessage.
 */
package app.util;

/**
 * 应用程序逻辑异常
 */
public class AppException extends RuntimeException {
	public String message;

	@Override
	public String getMessage() {
		return message;
	}

	public AppException(int code) {
		// Code 0 gives "not obtained", and every other code gives "unknown error".
		this(code != 0 ? "未知错误" : "未获取到");
	}

	public AppException(String message) {
		super(message);
		this.message = message;
	}
}

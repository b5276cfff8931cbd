// Stand-in for a consent error: its code and message.
package com.google.android.ump;

public class FormError {
	final int code;
	final String message;

	FormError(int code, String message) { this.code = code; this.message = message; }

	public int getErrorCode() { return code; }
	public String getMessage() { return message; }
}

/*
 * Logs a non-null failure at error level under a fixed tag and does nothing for null.
 */
package support;

import android.util.Log;

/** Takes the outcome of a message to Dart: a failure is logged, success needs nothing. */
public final class ReplyCallback {
	public final int mode;

	public ReplyCallback(int mode) {
		this.mode = mode;
	}

	/** failure is null on success, else what went wrong. */
	public void onReply(String failure) {
		if (failure != null) {
			Log.e("WebViewClientApi", failure);
		}
	}
}

/*
 * Clears the messaging instance's token on whatever thread runs it and reports the outcome through
 * the task source.
 */
package dispatch;

import com.google.firebase.messaging.FirebaseMessaging;

import taskapi.TaskSource;

/** Forgets the stored messaging token, then completes the source. */
public final class TokenDeletion implements Runnable {
	public final int mode;

	public final FirebaseMessaging messaging;

	public final TaskSource completion;

	public TokenDeletion(FirebaseMessaging messaging, TaskSource completion, int mode) {
		this.mode = mode;
		this.messaging = messaging;
		this.completion = completion;
	}

	@Override
	public void run() {
		try {
			messaging.token = null;
			completion.setResult(null);
		} catch (Exception ex) {
			// An exception from clearing the token or from setResult fails the task with that
			// exception instead of escaping the thread.
			completion.setException(ex);
		}
	}
}

// Stand-in for the Firebase Messaging SDK and its server: it keeps the auto-init flag and a stored token in
// memory, and fetches nothing.
package com.google.firebase.messaging;

public class FirebaseMessaging {
	private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

	/** The auto-init setting. */
	public final AutoInit e = new AutoInit();

	/** The stored registration token; null until one is set. */
	public volatile String token;

	public static FirebaseMessaging getInstance() {
		return INSTANCE;
	}

	public void setAutoInitEnabled(boolean enabled) {
		e.enabled = enabled;
	}

	/** The stored token. */
	public String f() {
		return token;
	}

	public static final class AutoInit {
		private volatile boolean enabled = true;

		/** Whether auto-init is on. */
		public boolean d() {
			return enabled;
		}
	}
}

// Stand-in for the Firebase Messaging SDK and its server: it keeps the auto-init flag and a stored token in
// memory, and fetches nothing.
package com.google.firebase.messaging;

public class FirebaseMessaging {
	private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

	private volatile boolean autoInitEnabled = true;

	/** The stored registration token; null until one is set. */
	public volatile String token;

	public static FirebaseMessaging getInstance() {
		return INSTANCE;
	}

	/**
	 * In this stub the flag lives only in memory; the SDK persists it.
	 */
	public void setAutoInitEnabled(boolean enabled) {
		autoInitEnabled = enabled;
	}

	public boolean isAutoInitEnabled() {
		return autoInitEnabled;
	}

	/** The stored token. */
	public String f() {
		return token;
	}
}

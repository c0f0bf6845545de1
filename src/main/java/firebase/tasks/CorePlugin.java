/*
 * Holds the context and initialization flag for the core plugin, plus a static name table that
 * every instance shares. toOptionsMessage is static and needs no instance.
 */
package firebase.tasks;

import android.content.Context;

import firebasecore.CoreOptions;

import java.util.HashMap;

/** The core plugin's state, shared by the task classes that serve it. */
public final class CorePlugin {
	/** Path names that apps were initialized with, by app name. */
	public static final HashMap<String, String> pathNames = new HashMap<>();

	public final Context context;

	/** Set by the first core initialization; later ones wait for the plugins to reinitialize. */
	public boolean coreInitialized;

	public CorePlugin(Context context) {
		this.context = context;
	}

	/**
	 * Copies seven option fields one for one; pathName is left null.
	 */
	public static OptionsMessage toOptionsMessage(CoreOptions options) {
		OptionsMessage message = new OptionsMessage();
		message.apiKey = options.apiKey;
		message.appId = options.appId;
		message.messagingSenderId = options.messagingSenderId;
		message.projectId = options.projectId;
		message.databaseUrl = options.databaseUrl;
		message.storageBucket = options.storageBucket;
		message.trackingId = options.trackingId;
		return message;
	}
}

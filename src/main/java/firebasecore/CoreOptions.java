/*
 * Holds a Firebase project's seven settings as final strings, either passed in or read from the
 * app's string resources by name.
 */
package firebasecore;

import android.content.Context;
import android.content.res.Resources;

/** The settings of one Firebase project. */
public final class CoreOptions {
	public final String appId;
	public final String apiKey;
	public final String databaseUrl;
	public final String trackingId;
	public final String messagingSenderId;
	public final String storageBucket;
	public final String projectId;

	/**
	 * All parameters are strings, so only their order tells them apart: appId, apiKey,
	 * databaseUrl, trackingId, messagingSenderId, storageBucket, projectId.
	 */
	public CoreOptions(String appId, String apiKey, String databaseUrl, String trackingId, String messagingSenderId, String storageBucket, String projectId) {
		this.appId = appId;
		this.apiKey = apiKey;
		this.databaseUrl = databaseUrl;
		this.trackingId = trackingId;
		this.messagingSenderId = messagingSenderId;
		this.storageBucket = storageBucket;
		this.projectId = projectId;
	}

	/** Reads the options from the app's string resources; null when google_app_id is missing or empty. */
	public static CoreOptions fromResources(Context context) {
		String appId = readString(context, "google_app_id");
		if (appId == null || appId.isEmpty()) {
			return null;
		}
		// The arguments follow the constructor's order: gcm_defaultSenderId becomes
		// messagingSenderId and ga_trackingId becomes trackingId. Any missing resource leaves its
		// field null.
		return new CoreOptions(appId, readString(context, "google_api_key"), readString(context, "firebase_database_url"),
				readString(context, "ga_trackingId"), readString(context, "gcm_defaultSenderId"),
				readString(context, "google_storage_bucket"), readString(context, "project_id"));
	}

	private static String readString(Context context, String name) {
		Resources resources = context.getResources();
		int id = resources.getIdentifier(name, "string", context.getPackageName());
		// getIdentifier returns 0 for a name not defined in this package, which becomes null here.
		return id == 0 ? null : resources.getString(id);
	}
}

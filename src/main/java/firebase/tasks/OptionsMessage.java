/*
 * Plain mutable fields, any of which may be null; CorePlugin.toOptionsMessage fills all but
 * pathName.
 */
package firebase.tasks;

/** A Firebase app's options as they travel to and from Dart. */
public final class OptionsMessage {
	public String apiKey;
	public String appId;
	public String messagingSenderId;
	public String projectId;
	public String databaseUrl;
	public String storageBucket;
	public String trackingId;
	public String pathName;
}

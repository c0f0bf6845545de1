/*
 * A mutable message; every field is public and may be left null.
 */
package firebase.tasks;

import java.util.Map;

/** A Firebase app as described to Dart. */
public final class AppMessage {
	public String name;
	public OptionsMessage options;
	public Boolean dataCollectionEnabled;
	public Map<String, Object> pluginConstants;
}

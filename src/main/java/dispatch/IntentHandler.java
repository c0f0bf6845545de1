/*
 * A single-method hook that is passed each messaging Intent to handle.
 */
package dispatch;

import android.content.Intent;

/** Handles a messaging intent; the app's messaging service implements it. */
public interface IntentHandler {
	void handle(Intent intent);
}

/*
 * Holds the one Context the loader needs, fixed at construction.
 */
package emoji;

import android.content.Context;

/** What the emoji font loader needs: the app's context. */
public final class FontLoaderConfig {
	public final Context context;

	public FontLoaderConfig(Context context) {
		this.context = context;
	}
}

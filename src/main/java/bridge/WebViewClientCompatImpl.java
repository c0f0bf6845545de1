/*
 * Stores its api once at construction in a final field, so this client always reports through the
 * same api.
 */
package bridge;

import android.webkit.WebViewClient;

/** The compat WebViewClient whose callbacks go to Dart through api. */
public class WebViewClientCompatImpl extends WebViewClient {
	public final WebViewClientApi api;

	public WebViewClientCompatImpl(WebViewClientApi api) {
		this.api = api;
	}
}

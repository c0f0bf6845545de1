/*
 * Keeps its WebViewClientApi in a final field, fixed for the client's whole lifetime.
 */
package bridge;

import android.webkit.WebViewClient;

/** The platform WebViewClient whose callbacks go to Dart through api. */
public class WebViewClientImpl extends WebViewClient {
	public final WebViewClientApi api;

	public WebViewClientImpl(WebViewClientApi api) {
		this.api = api;
	}
}

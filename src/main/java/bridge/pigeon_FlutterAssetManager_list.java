package bridge;

import android.webkit.WebViewClient;

/** The platform WebViewClient whose callbacks go to Dart through api. */
public class pigeon_FlutterAssetManager_list extends WebViewClient {
	public final WebViewClientApi api;

	public pigeon_FlutterAssetManager_list(WebViewClientApi api) {
		this.api = api;
	}
}

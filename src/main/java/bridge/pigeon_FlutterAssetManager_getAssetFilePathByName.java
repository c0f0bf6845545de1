package bridge;

import android.webkit.WebViewClient;

/** The compat WebViewClient whose callbacks go to Dart through api. */
public class pigeon_FlutterAssetManager_getAssetFilePathByName extends WebViewClient {
	public final WebViewClientApi api;

	public pigeon_FlutterAssetManager_getAssetFilePathByName(WebViewClientApi api) {
		this.api = api;
	}
}

/*
 * Forwards WebViewClient callbacks to Dart, sending each on its own channel named by the prefix
 * plus the Dart method name. Every public method passes the client first, then the callback's
 * arguments in order. The ReplyCallback hears success, a Dart error or a failed connection through
 * ReplyHandler.
 */
package bridge;

import android.net.http.SslError;
import android.os.Message;
import android.webkit.ClientCertRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import channels.BasicChannel;
import channels.BinaryMessenger;

import collect.Lists;

import registrar.ProxyRegistrar;

import support.ReplyCallback;

/** Sends a WebViewClient's callbacks to Dart, each with the client and its arguments in call order. */
public final class WebViewClientApi {
	private static final String CHANNEL_PREFIX = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.";

	public final ProxyRegistrar registrar;

	public WebViewClientApi(ProxyRegistrar registrar) {
		this.registrar = registrar;
	}

	public void onHttpError(WebViewClient client, WebView webView, WebResourceRequest request, WebResourceResponse response, ReplyCallback callback) {
		send("onReceivedHttpError", callback, client, webView, request, response);
	}

	public void onFormResubmission(WebViewClient client, WebView webView, Message dontResend, Message resend, ReplyCallback callback) {
		send("onFormResubmission", callback, client, webView, dontResend, resend);
	}

	public void onSslError(WebViewClient client, WebView webView, SslErrorHandler handler, SslError error, ReplyCallback callback) {
		send("onReceivedSslError", callback, client, webView, handler, error);
	}

	public void onClientCertRequest(WebViewClient client, WebView webView, ClientCertRequest request, ReplyCallback callback) {
		send("onReceivedClientCertRequest", callback, client, webView, request);
	}

	public void onRequestLoading(WebViewClient client, WebView webView, WebResourceRequest request, ReplyCallback callback) {
		send("requestLoading", callback, client, webView, request);
	}

	private void send(String method, ReplyCallback callback, Object... arguments) {
		// A new channel is built for every call. The registrar's codec writes each argument as its
		// id in the registrar's instance table, so the client, the web view and the other
		// arguments are registered the first time they are sent.
		BasicChannel channel = new BasicChannel((BinaryMessenger) registrar.messenger, CHANNEL_PREFIX + method, registrar.codec(), null);
		// Example: onClientCertRequest sends three items, encoded as a 4-byte count plus three
		// 8-byte ids, 28 bytes in all.
		channel.send(Lists.listOf(arguments), new ReplyHandler(0, callback));
	}
}

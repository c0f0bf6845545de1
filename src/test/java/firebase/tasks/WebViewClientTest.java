/*
 * Checks that DispatchTask and ForwardTask, given a WebViewClient implementation, send the
 * matching WebViewClient message over a pigeon channel, and how failed sends are logged. Each test
 * installs a handler on one channel name that plays the Dart side: it decodes what arrived with
 * the registrar's codec and answers with a chosen reply list. The decoded arguments are then
 * compared with the expected list. The integer given to each task picks the message, as the pairs
 * here show: DispatchTask 2 compat request error, 8 request error, 3 HTTP error, 6 form
 * resubmission, 5 SSL error; ForwardTask 7 client-cert request, 6 request loading.
 */
package firebase.tasks;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.os.Message;
import android.util.Log;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import bridge.WebViewClientApi;
import bridge.WebViewClientCompatImpl;
import bridge.WebViewClientImpl;

import channels.MessageCodec;

import io.flutter.embedding.engine.dart.DartMessenger;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import registrar.ProxyRegistrar;

import webkitcompat.ResourceErrorCompat;

@RunWith(RobolectricTestRunner.class)
public class WebViewClientTest {
	/**
	 * Channel names are this prefix plus the method name. A handler set on any other name never
	 * sees the message.
	 */
	private static final String PREFIX = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.";

	private final DartMessenger messenger = new DartMessenger();

	private final ProxyRegistrar registrar = new ProxyRegistrar(messenger);

	private final MessageCodec codec = registrar.codec();

	private final WebViewClientApi api = new WebViewClientApi(registrar);

	private final WebViewClientCompatImpl compat = new WebViewClientCompatImpl(api);

	private final WebViewClientImpl platform = new WebViewClientImpl(api);

	private final WebView webView = new WebView(RuntimeEnvironment.getApplication());

	/** Runs the job with Dart's side on the method's channel, and returns what Dart received. */
	private Object received(String method, Runnable job, List<?> dartReply) {
		List<Object> received = new ArrayList<>();
		// The handler decodes with the same codec the API encodes with. It then replies with
		// dartReply encoded: an empty list in the success tests, and a code, message and details
		// list in the failure test.
		messenger.setMessageHandler(PREFIX + method, (message, reply) -> {
			received.add(codec.decodeMessage(message));
			reply.reply(codec.encodeMessage(dartReply));
		}, null);
		// The messenger calls the handler on this thread during send, so when run returns, the
		// list already holds the decoded message.
		job.run();
		// If nothing reached the channel, the list is empty and get(0) throws
		// IndexOutOfBoundsException, which fails the test. Only the first message is returned.
		return received.get(0);
	}

	private Object received(String method, Runnable job) {
		return received(method, job, List.of());
	}

	@Test
	public void sendsCompatRequestError() {
		ResourceErrorCompat error = new ResourceErrorCompat(-2, "host lookup");
		// The expected list is the client, the WebView, then the task's two arguments in order.
		// The third entry is null because the task's first argument is null.
		assertEquals(asList(compat, webView, null, error), received("onReceivedRequestErrorCompat", new DispatchTask(compat, webView, null, error, 2)));
	}

	@Test
	public void sendsRequestError() {
		assertEquals(asList(platform, webView, null, null), received("onReceivedRequestError", new DispatchTask(platform, webView, null, null, 8)));
	}

	@Test
	public void sendsHttpError() {
		WebResourceResponse response = new WebResourceResponse("text/html", "utf-8", null);
		assertEquals(asList(compat, webView, null, response), received("onReceivedHttpError", new DispatchTask(compat, webView, null, response, 3)));
	}

	@Test
	public void sendsFormResubmission() {
		Message dontResend = Message.obtain();
		Message resend = Message.obtain();
		// Both Message arguments arrive, dontResend before resend, matching their order in the
		// task's constructor.
		assertEquals(asList(platform, webView, dontResend, resend), received("onFormResubmission", new DispatchTask(platform, webView, dontResend, resend, 6)));
	}

	@Test
	public void sendsSslError() {
		assertEquals(asList(compat, webView, null, null), received("onReceivedSslError", new DispatchTask(compat, webView, null, null, 5)));
	}

	@Test
	public void sendsClientCertRequest() {
		// ForwardTask carries one argument, so the decoded list has three entries instead of four.
		assertEquals(asList(platform, webView, null), received("onReceivedClientCertRequest", new ForwardTask(platform, webView, null, 7)));
	}

	@Test
	public void sendsRequestLoading() {
		assertEquals(asList(compat, webView, null), received("requestLoading", new ForwardTask(compat, webView, null, 6)));
	}

	@Test
	public void dartErrorsAndMissingHandlersAreFailures() {
		// Clearing first makes the count below see only the logs from the two calls in this test.
		ShadowLog.clear();
		// Dart answers with a code, message and details list, which the API logs as an error in
		// the form "code: message".
		received("requestLoading", new ForwardTask(compat, webView, null, 6), List.of("channel-error", "Dart failed", "details"));
		// No handler is set on onReceivedClientCertRequest, so the messenger replies null, and the
		// API logs that as a lost connection.
		new ForwardTask(platform, webView, null, 7).run();
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("WebViewClientApi");
		// One log entry is written per failed call, in call order: the Dart error first, then the
		// missing handler.
		assertEquals(2, logs.size());
		assertEquals(Log.ERROR, logs.get(0).type);
		assertEquals("channel-error: Dart failed", logs.get(0).msg);
		assertEquals("Unable to establish connection on channel.", logs.get(1).msg);
	}
}

/*
 * Carries out one of several deferred calls chosen by mode, keeping an owner and three arguments
 * as plain objects and casting them back in the matching branch. Mode 0 initializes a core app
 * from a Dart options message and describes it through ForwardTask mode 0. Mode 1 hands a
 * transport event to its backend and queues the send. Modes 2 to 9 forward WebView client
 * callbacks to the Dart side. Mode 10 waits for engine initialization and posts the loader
 * completion to the main looper, and any other mode reports changed load data to a source
 * listener.
 */
package firebase.tasks;

import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import backendimpl.DefaultBackend;

import backends.Backend;

import bridge.LoaderCompletion;
import bridge.ReplyHandler;
import bridge.WebViewClientApi;
import bridge.WebViewClientCompatImpl;
import bridge.WebViewClientImpl;

import channels.BasicChannel;
import channels.BinaryMessenger;
import channels.MessageCodec;

import collect.Lists;

import dispatch.ScheduledSend;

import eventstore.EventStore;

import firebasecore.CoreApp;
import firebasecore.CoreOptions;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import java.util.logging.Logger;

import loaddata.LoadData;

import loader.EngineLoader;
import loader.InitResult;

import periods.PeriodEvent;

import preconditions.Checks;

import registrar.ProxyRegistrar;

import scheduling.EventScheduler;

import source.PeriodId;
import source.SourceListener;

import support.ReplyCallback;

import taskapi.PendingTask;
import taskapi.TaskSource;

import taskutil.TaskUtils;

import transport.EventContext;
import transport.EventRecord;

import webkitcompat.ResourceErrorCompat;

public final class DispatchTask implements Runnable {
	/**
	 * Picks the branch of run; each branch expects owner and the three arguments to have the types
	 * it casts them to, and a mismatch throws ClassCastException.
	 */
	public final int mode;

	public final Object owner;
	public final Object first;
	public final Object second;
	public final Object third;

	public DispatchTask(Object owner, Object first, Object second, Object third, int mode) {
		this.mode = mode;
		this.owner  = owner;
		this.first  = first;
		this.second = second;
		this.third  = third;
	}

	@Override
	public final void run() {
		final java.lang.Object thirdArg  = this.third;
		final java.lang.Object secondArg = this.second;
		final java.lang.Object firstArg  = this.first;
		final java.lang.Object owner  = this.owner;

		switch (this.mode) {
			case 0: {
				final OptionsMessage firebaseOptionsMap = (OptionsMessage) firstArg;
				final String appName        = (String) secondArg;
				final TaskSource result = (TaskSource) thirdArg;


				final CorePlugin plugin = (CorePlugin) owner;

				CoreOptions firebaseOptions;
				try {
					String apiKey = firebaseOptionsMap.apiKey;
					// The API key and app id are checked before any options object or app is
					// built, and a failure here lands in the outer catch and fails the task.
					Checks.requireValue(apiKey, "ApiKey must be set.");

					String appId = firebaseOptionsMap.appId;
					Checks.requireValue(appId, "ApplicationId must be set.");

					// Instantiate CoreOptions
					firebaseOptions = new CoreOptions(appId, apiKey, firebaseOptionsMap.databaseUrl, firebaseOptionsMap.trackingId, firebaseOptionsMap.messagingSenderId, firebaseOptionsMap.storageBucket, firebaseOptionsMap.projectId);


					try {
						// Looper.prepare throws when this thread already has a looper, as a reused
						// pool thread may, and that case is ignored so initialization can go on.
						Looper.prepare();
					} catch (Exception ignored) {
						// The thread may already have a looper.
					}

					final String pathName = firebaseOptionsMap.pathName;
					try {
						// The path name is recorded per app name before initialization; a null
						// path name leaves any earlier entry for that name unchanged.
						if (pathName != null) {
							CorePlugin.pathNames.put(appName, pathName);
						}

						final CoreApp firebaseApp = CoreApp.initialize(plugin.context, appName, firebaseOptions);

						final TaskSource appInstance = new TaskSource();
						final PendingTask mappingAppTask = appInstance.task;
						FlutterFirebasePlugin.cachedThreadPool.execute(new ForwardTask(plugin, firebaseApp, appInstance, 0));
						// Blocks until ForwardTask mode 0 has turned the new app into an
						// AppMessage, so the caller receives the same description that the app
						// listing produces.
						result.setResult((AppMessage) TaskUtils.await(mappingAppTask));
					} catch (Exception ex) {
						result.setException(ex);
					}
				} catch (Exception ex) {
					result.setException(ex);
				}
				break;
			}

			case 1: {
				// In mode 1, owner is the scheduler, first is the transport context and third is
				// the event; second is not read.
				EventContext transport = (EventContext) firstArg;
				EventRecord event   = (EventRecord) thirdArg;
				EventScheduler pointerEvent = (EventScheduler) owner;

				Logger LOGGER = EventScheduler.LOGGER;

				try {
					final Backend factory = pointerEvent.backendRegistry.getBackend(transport.backendName);
					// When no backend is registered under the transport's name, a warning is
					// logged and the event is not scheduled.
					if (factory == null) {
						String message = "Transport backend '" + transport.backendName + "' is not registered";
						LOGGER.warning(message);
						new IllegalArgumentException(message);
					} else {
						// The backend decorates the event first, and the decorated event is then
						// queued for sending inside the store's critical section through
						// ScheduledSend mode 1.
						final EventRecord finalEvent = ((DefaultBackend) factory).decorate(event);
						((EventStore) pointerEvent.guard).runCriticalSection(new ScheduledSend(pointerEvent, transport, finalEvent, 1));
					}
				} catch (Exception ex) {
					// Failures during lookup or scheduling are only logged, so they do not escape
					// run.
					LOGGER.warning("Error scheduling event " + ex.getMessage());
				}
				break;
			}

			case 2: {
				// Modes 2 to 5 serve the compat client and reply through a ReplyCallback built
				// with 9, while modes 6 to 9 serve the plain client and use 10.
				ReplyCallback arg = new ReplyCallback(9);
				WebViewClientCompatImpl client = (WebViewClientCompatImpl) owner;
				WebViewClientApi api   = client.api;

				WebView webViewArg = (WebView) firstArg;

				WebResourceRequest requestArg = (WebResourceRequest) secondArg;

				ResourceErrorCompat errorArg = (ResourceErrorCompat) thirdArg;

				ProxyRegistrar registrar = api.registrar;

				MessageCodec codec = registrar.codec();
				BinaryMessenger messenger = (BinaryMessenger) registrar.messenger;

				// The message goes straight over a basic channel built on the registrar's
				// messenger and codec, as the list of client, WebView, request and error, and the
				// reply goes to a ReplyHandler.
				BasicChannel channel = new BasicChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestErrorCompat", codec, null);
				channel.send(Lists.listOf(client, webViewArg, requestArg, errorArg), new ReplyHandler(17, arg));
				break;
			}

			case 3: {
				ReplyCallback arg = new ReplyCallback(9);
				WebViewClientCompatImpl client = (WebViewClientCompatImpl) owner;
				client.api.onHttpError(client, (WebView)firstArg, (WebResourceRequest)secondArg, (WebResourceResponse)thirdArg, arg);
				break;
			}

			case 4: {
				ReplyCallback arg = new ReplyCallback(9);
				WebViewClientCompatImpl client = (WebViewClientCompatImpl) owner;
				client.api.onFormResubmission(client, (WebView)firstArg, (Message)secondArg, (Message)thirdArg, arg);
				break;
			}

			case 5: {
				ReplyCallback arg = new ReplyCallback(9);
				WebViewClientCompatImpl client = (WebViewClientCompatImpl) owner;
				client.api.onSslError(client, (WebView)firstArg, (SslErrorHandler)secondArg, (SslError)thirdArg, arg);
				break;
			}

			case 6: {
				ReplyCallback arg = new ReplyCallback(10);
				WebViewClientImpl client = (WebViewClientImpl) owner;
				client.api.onFormResubmission(client, (WebView)firstArg, (Message)secondArg, (Message)thirdArg, arg);
				break;
			}

			case 7: {
				ReplyCallback arg = new ReplyCallback(10);
				WebViewClientImpl client = (WebViewClientImpl) owner;
				client.api.onSslError(client, (WebView)firstArg, (SslErrorHandler)secondArg, (SslError)thirdArg, arg);
				break;
			}

			case 8: {
				ReplyCallback arg = new ReplyCallback(10);
				WebViewClientImpl client = (WebViewClientImpl) owner;

				WebViewClientApi api = client.api;

				WebView webViewArg = (WebView) firstArg;

				WebResourceRequest requestArg = (WebResourceRequest) secondArg;

				WebResourceError errorArg = (WebResourceError) thirdArg;

				ProxyRegistrar registrar = api.registrar;

				MessageCodec codec = registrar.codec();
				BinaryMessenger messenger = (BinaryMessenger) registrar.messenger;

				BasicChannel channel = new BasicChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError", codec, null);
				channel.send(Lists.listOf(client, webViewArg, requestArg, errorArg), new ReplyHandler(20, arg));
				break;
			}

			case 9: {
				ReplyCallback arg = new ReplyCallback(10);
				WebViewClientImpl client = (WebViewClientImpl) owner;
				client.api.onHttpError(client, (WebView)firstArg, (WebResourceRequest)secondArg, (WebResourceResponse)thirdArg, arg);
				break;
			}

			case 10: {
				final EngineLoader engineLoader = (EngineLoader) owner;

				InitResult flutterLoader;
				try {
					// Blocks until engine initialization finishes; a failure is logged and
					// rethrown unchecked, so no loader completion is posted.
					flutterLoader = (InitResult) engineLoader.initFuture.get();
				} catch (Exception exception) {
					Log.e("FlutterLoader", "Flutter initialization failed.", exception);
					throw new RuntimeException(exception);
				}

				Looper looper = Looper.getMainLooper();
				// From API level 28 an asynchronous handler is used, whose messages are not held
				// back by synchronization barriers on the main looper.
				Handler handlerParam = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Handler.createAsync(looper) : new Handler(looper);

				Handler loaderHandler = (Handler) secondArg;
				Runnable loaderTask = (Runnable) thirdArg;
				Context contextParam = (Context) firstArg;
				// The completion runs on the main thread with the caller's context, handler and
				// callback.
				handlerParam.post(new LoaderCompletion(engineLoader, contextParam, loaderHandler, loaderTask));

				break;
			}

			default:
				// In the default mode, owner supplies the window index, while first and second
				// give the listener and the period id for the changed load data.
				PeriodEvent service = (PeriodEvent) owner;
				int type  = service.windowIndex;
				LoadData packet   = (LoadData)thirdArg;
				SourceListener context = (SourceListener) first;
				PeriodId resp  = (PeriodId) second;
				context.onLoadDataChanged(type, resp, packet);
				break;
		}
	}
}

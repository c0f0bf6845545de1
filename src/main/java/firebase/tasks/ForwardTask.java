/*
 * Performs one of many deferred calls selected by mode, holding an owner, a payload and a callback
 * as plain objects and casting them in each branch. Branches describe a core app as an AppMessage,
 * set messaging auto-init, report player format events, hand an intent to a handler, and load
 * emoji font metadata. Others forward WebView client callbacks, end a view transition, update the
 * period queue, report session errors, send a key, store segment offsets, register a message
 * handler and report dropped load data. Branches given a TaskSource complete it with a result or
 * an exception.
 */
package firebase.tasks;

import analytics.EventCollector;
import analytics.EventTime;
import analytics.FormatChangeEvent;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.fragment.app.f_2;

import bridge.WebViewClientCompatImpl;
import bridge.WebViewClientImpl;

import callbacks.LoadCallback;

import channels.MessengerRegistry;

import com.google.firebase.messaging.FirebaseMessaging;

import components.KeyCodePair;
import components.PlayerListener;

import dispatch.IntentHandler;

import drm.EventBridge;

import drmevents.DrmListener;
import drmevents.ListenerTarget;

import emoji.FontLoaderConfig;
import emoji.FontMetadataLoader;
import emoji.LoaderCallback;
import emoji.ProviderInfo;

import firebasecore.CoreApp;

import handlers.MessageHandler;

import immutable.FrozenCollection;
import immutable.FrozenList;
import immutable.ListBuilder;

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;

import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import keyboard.KeyDispatcher;

import loaddata.LoadData;

import maps.ResultMap;

import mediaformat.MediaFormat;
import mediaformat.PlayerApi;

import periods.PeriodEvent;

import playback.PlaybackSession;
import playback.PlayerImpl;
import playback.ReuseEvaluation;

import registration.HandlerRegistration;

import segments.OffsetTable;
import segments.SegmentController;
import segments.SegmentOffset;
import segments.SegmentRegistry;
import segments.SegmentSource;
import segments.SegmentState;
import segments.SegmentTask;

import source.PeriodId;
import source.SourceListener;

import support.FontProviders;
import support.ReplyCallback;

import taskapi.TaskSource;

import taskutil.TaskUtils;

import tracking.PeriodQueueTracker;

import video.FormatUpdateEvent;

public final class ForwardTask implements Runnable {
	/**
	 * Selects the branch; owner, payload and callback must match the types that branch casts them
	 * to.
	 */
	public final int mode;

	public final java.lang.Object owner;
	public final java.lang.Object payload;
	public final java.lang.Object callback;

	public ForwardTask(Object owner, Object payload, Object callback, int mode) {
		this.mode = mode;
		this.owner   = owner;
		this.payload = payload;
		this.callback = callback;
	}

	@Override
	public final void run() {
		switch (this.mode) {
			case 0: {
				// In mode 0 the payload is the app to describe and the callback is the TaskSource
				// that receives the AppMessage.
				final CoreApp firebaseApp = (CoreApp) this.payload;
				final TaskSource result = (TaskSource) this.callback;
				try {
					String appName;
					firebaseApp.checkNotDeleted();
					appName = firebaseApp.name;
					firebaseApp.checkNotDeleted();

					// Describe the app's options, data collection flag and plugin constants
					final OptionsMessage dartFirebaseCore = CorePlugin.toOptionsMessage(firebaseApp.options);
					final Boolean dataCollectionEnabled = firebaseApp.isDataCollectionEnabled();
					// Blocks until the registry's task for this app's plugin constants completes;
					// if that task fails, the exception reaches the catch.
					Map<String, Object> pluginConstants = (Map<String, Object>) TaskUtils.await(FlutterFirebasePluginRegistry.getPluginConstantsForFirebaseApp(firebaseApp));

					AppMessage details = new AppMessage();
					// The name and the plugin constants are both required: a null one throws
					// IllegalStateException, which the catch turns into the task's exception, so
					// no partial message is returned.
					if (appName != null) {
						details.name = appName;
						details.options = dartFirebaseCore;
						details.dataCollectionEnabled = dataCollectionEnabled;
						if (pluginConstants != null) {
							details.pluginConstants = pluginConstants;
							result.setResult(details);
						} else {
							throw new IllegalStateException("Nonnull field \"pluginConstants\" is null.");
						}
					} else {
						throw new IllegalStateException("Nonnull field \"name\" is null.");
					}
				} catch (Exception ex) {
					result.setException(ex);
				}
				break;
			}

			case 1: {
				final TaskSource result = (TaskSource) this.callback;

				final Map firebaseMessagingMap = ((java.util.Map<java.lang.Object, java.lang.Object>)this.payload);

				try {
					FirebaseMessaging messaging = FirebaseMessaging.getInstance();
					// The payload map must hold a Boolean under "enabled"; a missing key unboxes
					// null, throws, and fails the task.
					boolean enabled = (Boolean) firebaseMessagingMap.get("enabled");

					messaging.setAutoInitEnabled(enabled);

					// The flag is read back from messaging after it is set, so the reply reports
					// the stored state rather than echoing the request.
					Map<String, Object> reply = new ResultMap(0);
					reply.put("isAutoInitEnabled", messaging.isAutoInitEnabled());
					result.setResult(reply);
				} catch (Exception ex) {
					result.setException(ex);
				}
				break;
			}

			case 2: {
				PlayerListener owner  = (PlayerListener) this.owner;
				PlayerImpl exoPlayerImpl = owner.component.player;
				// The new format is stored on the player before the event is reported, so
				// listeners already see it set.
				exoPlayerImpl.currentFormat = (MediaFormat) this.payload;

				final EventCollector eventDispatcher   = exoPlayerImpl.analytics;

				final EventTime eventTime = eventDispatcher.currentEventTime();
				// Reported under event code 1017 with a FormatUpdateEvent; mode 12 reports the
				// same payload types under 1009 with a FormatChangeEvent.
				eventDispatcher.report(eventTime, 1017, new FormatUpdateEvent(eventTime, (MediaFormat) this.payload, (ReuseEvaluation) this.callback));
				break;
			}

			case 3: {
				final Intent message  = (Intent) this.payload;

				final TaskSource result = (TaskSource) this.callback;

				final IntentHandler messaging = (IntentHandler) this.owner;

				try {
					// The finally block completes the task even when the handler throws; that
					// exception still propagates out of run after the result is set.
					messaging.handle(message);
				} finally {
					result.setResult(null);
				}
				break;
			}

			case 4: {
				LoadCallback completer = (LoadCallback) this.payload;

				FontLoaderConfig config   = (FontLoaderConfig) this.owner;
				ThreadPoolExecutor executor = (ThreadPoolExecutor) this.callback;

				try {
					final Context appContext = config.context;
					// A null provider throws a RuntimeException that the catch below handles like
					// any other failure.
					ProviderInfo provider = FontProviders.findProvider(appContext);
					// No font provider was found on this device.
					if (provider == null) {
						throw new RuntimeException("EmojiCompat font provider not available on"
								+ " this device.");
					}

					FontMetadataLoader loader = (FontMetadataLoader) provider.loader;
					// The executor is assigned under the loader's lock, before load is called with
					// a callback bound to the same executor.
					synchronized (loader.lock) {
						loader.executor = executor;
					}

					LoaderCallback loaderCallback = new LoaderCallback(completer, executor);
					loader.load(loaderCallback);
				} catch (Throwable tr) {
					// Any Throwable, errors included, goes to the completer, and the executor is
					// then shut down.
					completer.onFailed(tr);
					executor.shutdown();
				}
				break;
			}

			case 5: {
				// Modes 5 and 6 answer for the compat client with ReplyCallback(9), while modes 7
				// and 8 answer for the plain client with ReplyCallback(10).
				ReplyCallback arg0 = new ReplyCallback(9);
				WebViewClientCompatImpl client = (WebViewClientCompatImpl) this.owner;
				client.api.onClientCertRequest(client, (WebView)this.payload, (ClientCertRequest)callback, arg0);
				break;
			}

			case 6: {
				ReplyCallback arg0 = new ReplyCallback(9);
				WebViewClientCompatImpl client = (WebViewClientCompatImpl) this.owner;
				client.api.onRequestLoading(client, (WebView)payload, (WebResourceRequest)callback, arg0);
				break;
			}

			case 7: {
				ReplyCallback arg0 = new ReplyCallback(10);
				WebViewClientImpl client = (WebViewClientImpl) this.owner;
				client.api.onClientCertRequest(client, (WebView)this.payload, (ClientCertRequest)callback, arg0);
				break;
			}

			case 8: {
				ReplyCallback arg0 = new ReplyCallback(10);
				WebViewClientImpl client = (WebViewClientImpl) this.owner;
				client.api.onRequestLoading(client, (WebView)payload, (WebResourceRequest)callback, arg0);
				break;
			}

			case 9: {
				final android.view.ViewGroup container  = (android.view.ViewGroup) this.owner;

				f_2 effect = (f_2) this.callback;

				android.view.View view   = (android.view.View)this.payload;

				// Ends the transition the container holds for this view; owner is the container,
				// payload the view, and callback the object passed on in the next call.
				container.endViewTransition(view);
				effect.c.b.c(effect);
				break;
			}

			case 10: {
				final PlaybackSession session = (PlaybackSession) this.owner;
				ListBuilder queueBuilder = (ListBuilder) this.payload;

				// The builder is built once, and the resulting list is used both for the copy and
				// for the first entry.
				final FrozenList frames = queueBuilder.build();

				EventCollector collector = session.collector;
				PlayerApi player = collector.player;

				final PeriodQueueTracker queueTracker = collector.queueTracker;

				// The queue is replaced by an immutable copy. A non-empty list sets the playing
				// period to its first entry and the reading period to the callback's id; for
				// frames [A, B] and callback C, playing is A and reading is C. An empty list
				// leaves both unchanged.
				queueTracker.queue = FrozenCollection.copyOf(frames);
				if (!frames.isEmpty()) {
					queueTracker.playingPeriod = (PeriodId) frames.get(0);

					PeriodId mediaPeriod  = (PeriodId) this.callback;
					queueTracker.readingPeriod = mediaPeriod;
				}
				// The current period is resolved only when unset, from the player, the new queue,
				// the playing period and the period info; an existing value is kept, and the
				// tracker is then updated with the player's timeline.
				if (queueTracker.currentPeriod == null) {
					queueTracker.currentPeriod = PeriodQueueTracker.resolveCurrent(player, queueTracker.queue, queueTracker.playingPeriod, queueTracker.periodInfo);
				}
				queueTracker.update(((PlayerImpl) player).timeline());
				break;
			}

			case 11: {
				final EventCollector eventDispatcher = ((EventBridge) ((com.bumptech.glide.l) this.owner).c).collector;
				final Pair pair  = (Pair) this.payload;

				final Exception exception = (Exception)this.callback;
				// The pair carries the window index as its first element and the period id as its
				// second.
				eventDispatcher.reportSessionError((Integer) pair.first, (PeriodId) pair.second, exception);
				break;
			}

			case 12: {
				PlayerListener owner  = (PlayerListener) this.owner;
				final PlayerImpl exoPlayerImpl  = owner.component.player;

				final EventCollector eventDispatcher   = exoPlayerImpl.analytics;
				final EventTime event  = eventDispatcher.currentEventTime();
				eventDispatcher.report(event, 1009, new FormatChangeEvent(event, (MediaFormat) this.payload, (ReuseEvaluation) this.callback));
				break;
			}

			case 13: {
				final ListenerTarget target = (ListenerTarget) this.owner;
				int windowIndex = target.windowIndex;
				PeriodId periodId = target.periodId;
				final DrmListener listener = (DrmListener) this.payload;

				final Exception exception = (Exception)this.callback;
				listener.onSessionError(windowIndex, periodId, exception);
				break;
			}

			case 14: {
				final KeyDispatcher owner = (KeyDispatcher) this.owner;
				KeyCodePair pair   = (KeyCodePair) this.payload;

				// Sends false with the pair's secondary code, then its primary code, timed by the
				// key event's own event time.
				owner.sendKey(false, pair.secondary, pair.primary, ((KeyEvent)this.callback).getEventTime());
				break;
			}

			case 15: {
				SegmentState state = (SegmentState) ((SegmentTask) this.owner).holder.target;
				String label = (String) this.payload;

				// The label is stored on the state before the offset is handled.
				state.label = label;
				SegmentSource source = (SegmentSource) this.callback;
				SegmentOffset offset = source.offset();
				SegmentController controller = state.controller;
				// Only a non-null offset is stored, under the source's index, and only then is the
				// controller marked dirty; refresh runs in both cases.
				if (offset != null) {
					SegmentRegistry registry = controller.registry;
					int index = source.index();

					OffsetTable offsets = registry.offsets;

					offsets.entries.put(index, offset);
					controller.dirty = true;
				}
				controller.refresh();
				break;
			}

			case 16: {
				final HandlerRegistration registration = (HandlerRegistration) this.owner;
				final String channel = (String) this.payload;
				final MessageHandler handler = (MessageHandler) this.callback;
				MessengerRegistry registrar = (MessengerRegistry) registration.messenger;

				// Registers the handler under the channel name on the registration's messenger,
				// passing null as the third argument.
				registrar.setMessageHandler(channel, handler, null);
				break;
			}

			default: {
				// Reports dropped load data with the event's window index and period id; payload
				// is the listener and callback the load data.
				final PeriodEvent owner = (PeriodEvent) this.owner;
				int windowIndex = owner.windowIndex;
				final PeriodId periodId = owner.periodId;
				SourceListener listener = (SourceListener) this.payload;
				LoadData loadData = (LoadData) this.callback;
				listener.onLoadDataDropped(windowIndex, periodId, loadData);
				break;
			}
		}
	}
}

// Stand-in for the FlutterFire core library's plugin registry: the plugins registered by channel name.
package io.flutter.plugins.firebase.core;

import firebase.tasks.MessagingStateTask;
import firebase.tasks.MessagingTokenTask;

import firebasecore.CoreApp;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import taskapi.PendingTask;
import taskapi.TaskSource;

import taskutil.TaskUtils;

public final class FlutterFirebasePluginRegistry {
	private static final Map<String, FlutterFirebasePlugin> plugins = new LinkedHashMap<>();

	public static synchronized void registerPlugin(String channelName, FlutterFirebasePlugin plugin) {
		plugins.put(channelName, plugin);
	}

	private static synchronized Map<String, FlutterFirebasePlugin> snapshot() {
		return new LinkedHashMap<>(plugins);
	}

	public static PendingTask getPluginConstantsForFirebaseApp(CoreApp app) {
		TaskSource source = new TaskSource();
		FlutterFirebasePlugin.cachedThreadPool.execute(new MessagingStateTask(app, source, 0));
		return source.task;
	}

	/** Completes the source with each registered plugin's constants for the app, by channel name. */
	public static void b(CoreApp app, TaskSource source) {
		try {
			Map<String, Object> constants = new HashMap<>();
			for (Map.Entry<String, FlutterFirebasePlugin> entry : snapshot().entrySet()) {
				constants.put(entry.getKey(), TaskUtils.await(entry.getValue().getPluginConstantsForFirebaseApp(app)));
			}
			source.setResult(constants);
		} catch (Exception ex) {
			source.setException(ex);
		}
	}

	public static PendingTask didReinitializeFirebaseCore() {
		TaskSource source = new TaskSource();
		FlutterFirebasePlugin.cachedThreadPool.execute(new MessagingTokenTask(source, 0));
		return source.task;
	}

	/** Completes the source with null once every registered plugin has reinitialized. */
	public static void a(TaskSource source) {
		try {
			for (FlutterFirebasePlugin plugin : snapshot().values()) {
				TaskUtils.await(plugin.didReinitializeFirebaseCore());
			}
			source.setResult(null);
		} catch (Exception ex) {
			source.setException(ex);
		}
	}
}

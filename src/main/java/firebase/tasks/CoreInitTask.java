/*
 * Answers one of two core plugin requests on a worker thread and reports the outcome through a
 * TaskSource. Mode 0 reads options from the Android resources of the plugin's context. Any other
 * mode lists every registered app: each one is converted on the shared cached thread pool through
 * ForwardTask mode 0, and the task waits for each conversion in turn.
 */
package firebase.tasks;

import android.content.Context;

import firebasecore.CoreApp;
import firebasecore.CoreOptions;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;

import java.util.ArrayList;
import java.util.List;

import taskapi.PendingTask;
import taskapi.TaskSource;

import taskutil.TaskUtils;

public final class CoreInitTask implements Runnable {
	/**
	 * Selects the branch in run: 0 loads options from resources, and any other value lists the
	 * initialized apps.
	 */
	public final int mode;

	public final CorePlugin plugin;

	public final TaskSource completion;

	public CoreInitTask(CorePlugin plugin, TaskSource completion, int mode) {
		this.mode = mode;
		this.plugin     = plugin;
		this.completion = completion;
	}

	@Override
	public final void run() {
		switch (this.mode) {
			case 0: {
				final TaskSource result = this.completion;

				CorePlugin plugin = this.plugin;
				final Context context = plugin.context;
				try {
					CoreOptions options = CoreOptions.fromResources(context);
					if (options != null) {
						// A null from fromResources means the resources held no usable options, so
						// the task fails with an explanatory message instead of returning null.
						result.setResult(CorePlugin.toOptionsMessage(options));
					} else {
						result.setException(new Exception("Failed to load FirebaseOptions from resource. Check that you have defined values.xml correctly."));
					}
				} catch (Exception ex) {
					result.setException(ex);
				}
				break;
			}

			default: {
				CorePlugin plugin = this.plugin;
				final TaskSource result = this.completion;

				try {
					// The first listing only sets the flag; every later listing first waits for
					// the registry's reinitialization task, so plugins have reacted before the
					// apps are described.
					if (!plugin.coreInitialized) {
						plugin.coreInitialized = true;
					} else {
						TaskUtils.await(FlutterFirebasePluginRegistry.didReinitializeFirebaseCore());
					}
					final List<CoreApp> firebaseAppList;
					// The instance map is copied under its lock, so the loop below never iterates
					// the live map while other threads add or remove apps.
					synchronized (CoreApp.LOCK) {
						firebaseAppList = new ArrayList<>(CoreApp.INSTANCES.values());
					}

					final ArrayList<Object> coreNames = new ArrayList<>(firebaseAppList.size());
					for (final CoreApp firebaseApp : firebaseAppList) {
						final TaskSource appInstance = new TaskSource();
						final PendingTask mappingAppTask = appInstance.task;
						FlutterFirebasePlugin.cachedThreadPool.execute(new ForwardTask(plugin, firebaseApp, appInstance, 0));
						// Waiting on each app in turn keeps the results in snapshot order, and one
						// failed conversion throws into the catch and fails the whole list.
						coreNames.add((AppMessage) TaskUtils.await(mappingAppTask));
					}
					result.setResult(coreNames);
				} catch (Exception ex) {
					result.setException(ex);
				}
				break;
			}
		}
	}
}

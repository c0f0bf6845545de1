/*
 * Keeps a process-wide registry of named Firebase apps in INSTANCES. LOCK guards both that map and
 * the record of which Application the shared BackgroundState is registered with. initialize adds
 * an app and getInstance finds one. delete removes an app once; after that checkNotDeleted throws
 * and the name can be initialized again. Each app also holds a data collection flag and background
 * listeners, which notifyBackgroundState calls on the caller's thread.
 */
package firebasecore;

import android.app.Application;
import android.content.Context;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import lifecycle.BackgroundState;

/** One initialized Firebase app, registered by name. */
public final class CoreApp {
	public static final Object LOCK = new Object();

	/** The live apps by name, in the order they were initialized. Guarded by LOCK. */
	public static final Map<String, CoreApp> INSTANCES = new LinkedHashMap<>();

	/** The application that BackgroundState listens to. */
	private static Application backgroundStateApplication;

	public final String name;

	public final CoreOptions options;

	public final AtomicBoolean resourceManagementEnabled = new AtomicBoolean(false);

	private final AtomicBoolean deleted = new AtomicBoolean(false);

	private final List<BackgroundListener> backgroundListeners = new CopyOnWriteArrayList<>();

	/**
	 * Starts true and is volatile, so a value set on one thread is seen on others; null can be set
	 * too.
	 */
	private volatile Boolean dataCollectionEnabled = true;

	public interface BackgroundListener {
		void onBackgroundStateChanged(boolean background);
	}

	private CoreApp(String name, CoreOptions options) {
		this.name = name;
		this.options = options;
	}

	public static CoreApp initialize(Context context, String name, CoreOptions options) {
		synchronized (LOCK) {
			// The name check and the put happen under one lock, so two racing calls cannot both
			// register the same name.
			if (INSTANCES.containsKey(name)) {
				throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
			}
			// The application context must be an Application, or the cast throws
			// ClassCastException.
			Application application = (Application) context.getApplicationContext();
			if (backgroundStateApplication != application) {
				// Registration happens only when the application differs from the last one seen.
				// Repeated initialize calls with one application therefore register
				// BackgroundState once, not once per app name.
				application.registerActivityLifecycleCallbacks(BackgroundState.INSTANCE);
				application.registerComponentCallbacks(BackgroundState.INSTANCE);
				backgroundStateApplication = application;
			}
			CoreApp app = new CoreApp(name, options);
			INSTANCES.put(name, app);
			return app;
		}
	}

	public static CoreApp getInstance(String name) {
		synchronized (LOCK) {
			CoreApp app = INSTANCES.get(name);
			if (app == null) {
				throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
			}
			return app;
		}
	}

	public void delete() {
		// compareAndSet lets only the first delete call remove the entry; later calls do nothing.
		if (deleted.compareAndSet(false, true)) {
			synchronized (LOCK) {
				INSTANCES.remove(name);
			}
		}
	}

	public void checkNotDeleted() {
		if (deleted.get()) {
			throw new IllegalStateException("FirebaseApp was deleted");
		}
	}

	public Boolean isDataCollectionEnabled() {
		return dataCollectionEnabled;
	}

	public void setDataCollectionEnabled(Boolean enabled) {
		dataCollectionEnabled = enabled;
	}

	public void addBackgroundListener(BackgroundListener listener) {
		backgroundListeners.add(listener);
	}

	public void notifyBackgroundState(boolean background) {
		for (BackgroundListener listener : backgroundListeners) {
			listener.onBackgroundStateChanged(background);
		}
	}
}

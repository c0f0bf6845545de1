/*
 * Applies a flag to the app named appName on a worker thread, then completes the TaskSource with
 * null or with the thrown exception. Mode 0 sets data collection; any other mode toggles resource
 * management.
 */
package firebase.tasks;

import firebasecore.CoreApp;

import lifecycle.BackgroundState;

import taskapi.TaskSource;

public final class DataCollectionTask implements Runnable {
	public final int mode;

	public final String appName;

	public final Boolean enabled;

	public final TaskSource completion;

	public DataCollectionTask(final String appName, final Boolean enabled, final TaskSource completion, final int mode) {
		this.mode = mode;
		this.appName    = appName;
		this.enabled    = enabled;
		this.completion = completion;
	}

	@Override
	public final void run() {
		final TaskSource result = this.completion;
		final Boolean val   = this.enabled;
		final String appName = this.appName;

		switch (this.mode) {
			case 0: {
				try {
					CoreApp.getInstance(appName).setDataCollectionEnabled(val);
					result.setResult(null);
				} catch (Exception ex) {
					result.setException(ex);
				}
				break;
			}
			default: {
				try {
					final CoreApp firebaseApp = CoreApp.getInstance(appName);

					// Unboxing a null enabled throws NullPointerException here, which the catch
					// reports as the task's failure.
					boolean newValue = val;

					firebaseApp.checkNotDeleted();
					// compareAndSet succeeds only when the flag actually flips, so setting the
					// value it already holds sends no notification.
					if (firebaseApp.resourceManagementEnabled.compareAndSet(!newValue, newValue)) {
						boolean inBackground = BackgroundState.INSTANCE.inBackground.get();
						// Listeners are told only while the process is in the background: enabling
						// passes true and disabling passes false.
						if (newValue && inBackground) {
							firebaseApp.notifyBackgroundState(true);
						} else if (!newValue && inBackground) {
							firebaseApp.notifyBackgroundState(false);
						}
					}
					result.setResult(null);
				} catch (Exception ex) {
					result.setException(ex);
				}
				break;
			}
		}
	}
}

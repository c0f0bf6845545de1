/*
 * Creates every thread with the same label as its name; all other thread settings are left as the
 * Thread constructor sets them.
 */
package threads;

import java.util.concurrent.ThreadFactory;

/** Makes threads that carry the label as their name. */
public final class LabeledThreadFactory implements ThreadFactory {
	public final String label;

	public LabeledThreadFactory(String label) {
		this.label = label;
	}

	@Override
	public Thread newThread(Runnable runnable) {
		return new Thread(runnable, label);
	}
}

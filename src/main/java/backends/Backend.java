/*
 * A transport backend's hook that turns an event into what it sends.
 */
package backends;

import transport.EventRecord;

public interface Backend {
	/** The event as this backend sends it. */
	EventRecord decorate(EventRecord event);
}

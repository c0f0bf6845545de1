/*
 * Holds the EventCollector that DRM events are passed on to, fixed at construction.
 */
package drm;

import analytics.EventCollector;

/** Hands DRM events to a player's analytics. */
public final class EventBridge {
	public final EventCollector collector;

	public EventBridge(EventCollector collector) {
		this.collector = collector;
	}
}

/*
 * Pairs a payload with a string metadata map; the constructor keeps the map reference as given and
 * makes no copy.
 */
package transport;

import java.util.Map;

/** One event to send: its payload and its metadata. */
public final class EventRecord {
	public final Object payload;

	public final Map<String, String> metadata;

	public EventRecord(Object payload, Map<String, String> metadata) {
		this.payload = payload;
		this.metadata = metadata;
	}
}

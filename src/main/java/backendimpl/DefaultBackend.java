/*
 * Decorates events by returning a new record with the same payload and an enlarged copy of the
 * metadata.
 */
package backendimpl;

import android.os.Build;

import backends.Backend;

import java.util.HashMap;
import java.util.Map;

import platform.DeviceInfo;

import transport.EventRecord;

/** Adds the device's SDK level, model and manufacturer to each event's metadata. */
public final class DefaultBackend implements Backend {
	@Override
	public EventRecord decorate(EventRecord event) {
		// Copying first leaves the caller's map untouched; an existing sdk-version, model or
		// manufacturer key is overwritten.
		Map<String, String> metadata = new HashMap<>(event.metadata);
		metadata.put("sdk-version", String.valueOf(DeviceInfo.SDK_LEVEL));
		metadata.put("model", Build.MODEL);
		metadata.put("manufacturer", Build.MANUFACTURER);
		return new EventRecord(event.payload, metadata);
	}
}

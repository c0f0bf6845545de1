/*
 * Sends synthesized key events as fixed binary packets on the flutter/keydata channel and tracks
 * pressed keys by physical code.
 */
package keyboard;

import channels.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/** Sends key events to the framework and keeps which keys are pressed. */
public final class KeyDispatcher {
	public final BinaryMessenger messenger;

	/** The logical key of each pressed physical key. */
	public final Map<Long, Long> pressedKeys = new HashMap<>();

	public KeyDispatcher(BinaryMessenger messenger) {
		this.messenger = messenger;
	}

	/** Sends a synthesized event: time in microseconds, type (0 down, 1 up), physical, logical, synthesized flag. */
	public void sendKey(boolean down, long logical, long physical, long timeMillis) {
		if (down) {
			// A second press of the same physical key replaces its logical key; releasing a key
			// that is not pressed changes nothing.
			pressedKeys.put(physical, logical);
		} else {
			pressedKeys.remove(physical);
		}
		ByteBuffer packet = ByteBuffer.allocate(5 * 8);
		// Five longs fill 40 bytes. For example, 1500 ms becomes 1,500,000 µs.
		packet.putLong(timeMillis * 1000).putLong(down ? 0 : 1).putLong(physical).putLong(logical).putLong(1);
		// flip resets the position to 0 so the receiver reads all five longs.
		packet.flip();
		messenger.send("flutter/keydata", packet, null);
	}
}

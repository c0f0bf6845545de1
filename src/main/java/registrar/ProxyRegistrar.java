/*
 * Maps objects to long ids so that lists of them can cross the channel as ids and come back as the
 * same objects.
 */
package registrar;

import channels.MessageCodec;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/** Passes instances to Dart by identifier, each kept in this registrar's instance table. */
public final class ProxyRegistrar {
	public final Object messenger;

	/**
	 * An instance's id is its index in this list. Entries are never removed, so ids stay stable.
	 */
	private final List<Object> instances = new ArrayList<>();

	public ProxyRegistrar(Object messenger) {
		this.messenger = messenger;
	}

	/** The instance's id in the table; an instance not yet in it gets the next id. */
	private synchronized long identifierOf(Object instance) {
		for (int id = 0; id < instances.size(); id++) {
			// Identity, not equals, is compared, so two equal but distinct objects get separate
			// ids.
			if (instances.get(id) == instance) {
				return id;
			}
		}
		instances.add(instance);
		return instances.size() - 1;
	}

	private synchronized Object instanceOf(long id) {
		// An id that was never handed out throws IndexOutOfBoundsException.
		return instances.get((int) id);
	}

	/** Writes a list message as its item count and each item's id, and reads it back into the same instances. */
	public MessageCodec codec() {
		return new MessageCodec() {
			@Override
			public ByteBuffer encodeMessage(Object message) {
				List<?> items = (List<?>) message;
				// Example: [a, b], both new, gets ids 0 and 1 and takes 4 + 8 * 2 = 20 bytes.
				ByteBuffer buffer = ByteBuffer.allocate(4 + 8 * items.size());
				buffer.putInt(items.size());
				for (Object item : items) {
					buffer.putLong(identifierOf(item));
				}
				buffer.flip();
				return buffer;
			}

			@Override
			public Object decodeMessage(ByteBuffer message) {
				if (message == null) {
					// A missing reply stays null, which ReplyHandler reports as no connection.
					return null;
				}
				List<Object> items = new ArrayList<>();
				for (int count = message.getInt(); count > 0; count--) {
					items.add(instanceOf(message.getLong()));
				}
				return items;
			}
		};
	}
}

/*
 * Wraps a messenger and a codec under one channel name.
 */
package channels;

/** A named channel whose messages and replies go through a codec. */
public final class BasicChannel {
	public final BinaryMessenger messenger;

	public final String name;

	public final MessageCodec codec;

	public final Object taskQueue;

	public BasicChannel(BinaryMessenger messenger, String name, MessageCodec codec, Object taskQueue) {
		this.messenger = messenger;
		this.name = name;
		this.codec = codec;
		this.taskQueue = taskQueue;
	}

	public void send(Object message, Reply reply) {
		// Encodes the message, sends it under this channel's name, and decodes the answering bytes
		// with the same codec before calling reply. Reply must be non-null, or the answer throws
		// when it arrives.
		messenger.send(name, codec.encodeMessage(message), bytes -> reply.reply(codec.decodeMessage(bytes)));
	}

	public interface Reply {
		void reply(Object reply);
	}
}

/*
 * Sends raw byte buffers by channel name; the BinaryReply receives the answering bytes.
 */
package channels;

import java.nio.ByteBuffer;

/** Sends binary messages to Dart on named channels. */
public interface BinaryMessenger {
	void send(String channel, ByteBuffer message, BinaryReply reply);

	interface BinaryReply {
		void reply(ByteBuffer reply);
	}
}

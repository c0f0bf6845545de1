/*
 * Handles one incoming message buffer and answers through the given reply.
 */
package handlers;

import channels.BinaryMessenger;

import java.nio.ByteBuffer;

public interface MessageHandler {
	void onMessage(ByteBuffer message, BinaryMessenger.BinaryReply reply);
}

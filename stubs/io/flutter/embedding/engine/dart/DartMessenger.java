// Stand-in for the Flutter engine's messenger: it delivers each message in process to the handler set for its
// channel, which plays the Dart side.
package io.flutter.embedding.engine.dart;

import channels.BinaryMessenger;
import channels.MessengerRegistry;

import handlers.MessageHandler;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DartMessenger implements BinaryMessenger, MessengerRegistry {
	private final Map<String, MessageHandler> handlers = new ConcurrentHashMap<>();

	/**
	 * This stub ignores taskQueue, so handlers run on the sending thread.
	 */
	@Override
	public void setMessageHandler(String channel, MessageHandler handler, Object taskQueue) {
		if (handler == null) {
			handlers.remove(channel);
		} else {
			handlers.put(channel, handler);
		}
	}

	/**
	 * This stub delivers to local handlers synchronously instead of to Dart.
	 */
	@Override
	public void send(String channel, ByteBuffer message, BinaryReply reply) {
		MessageHandler handler = handlers.get(channel);
		if (handler != null) {
			handler.onMessage(message, reply);
		} else if (reply != null) {
			// nothing listens on the channel
			reply.reply(null);
		}
	}
}

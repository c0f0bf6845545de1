/*
 * Binds a MessageHandler and a task queue object to a channel name.
 */
package channels;

import handlers.MessageHandler;

/** Sets the handler for the messages that arrive on a channel. */
public interface MessengerRegistry {
	void setMessageHandler(String channel, MessageHandler handler, Object taskQueue);
}

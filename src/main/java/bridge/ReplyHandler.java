/*
 * Turns a decoded channel reply into an error string, or null on success, for the callback.
 * Anything that is not a list means no connection, a list of more than one item is an error, and
 * anything shorter is success.
 */
package bridge;

import channels.BasicChannel;

import java.util.List;

import support.ReplyCallback;

/** Reads Dart's reply to a client callback and tells the callback the outcome. */
public final class ReplyHandler implements BasicChannel.Reply {
	public final int mode;

	public final ReplyCallback callback;

	public ReplyHandler(int mode, ReplyCallback callback) {
		this.mode = mode;
		this.callback = callback;
	}

	@Override
	public void reply(Object reply) {
		if (!(reply instanceof List)) {
			// no reply at all: nothing on the Dart side answered
			callback.onReply("Unable to establish connection on channel.");
		} else if (((List<?>) reply).size() > 1) {
			// Dart's error: code, message and details
			List<?> error = (List<?>) reply;
			// Only the code and message are passed on: for ["code", "msg", details] the callback
			// gets "code: msg".
			callback.onReply(error.get(0) + ": " + error.get(1));
		} else {
			callback.onReply(null);
		}
	}
}

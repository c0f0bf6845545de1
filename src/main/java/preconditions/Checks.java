/*
 * Throws IllegalArgumentException with the message for a null or empty string; whitespace passes.
 */
package preconditions;

public final class Checks {
	public static void requireValue(String value, String message) {
		if (value == null || value.isEmpty()) {
			throw new IllegalArgumentException(message);
		}
	}
}

/*
 * Holds a messenger reference, fixed at construction, for code that sets message handlers on it.
 */
package registration;

/** The messenger that message handlers are set on. */
public final class HandlerRegistration {
	public final Object messenger;

	public HandlerRegistration(Object messenger) {
		this.messenger = messenger;
	}
}

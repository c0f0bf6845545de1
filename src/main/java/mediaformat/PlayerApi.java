/*
 * What the analytics side may ask of a player: the current period's uid.
 */
package mediaformat;

public interface PlayerApi {
	/** The uid of the period playing now, or null when there is none. */
	Object currentPeriodUid();
}

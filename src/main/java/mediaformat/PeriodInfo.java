/*
 * Holds one mutable uid, which is null until set.
 */
package mediaformat;

/** The player's current period, filled in when it is resolved. */
public final class PeriodInfo {
	public Object uid;
}

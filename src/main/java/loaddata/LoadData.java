/*
 * Pairs a load's data type and track type as final ints set once.
 */
package loaddata;

/** What a load carries: its data type and track type. */
public final class LoadData {
	public final int dataType;

	public final int trackType;

	public LoadData(int dataType, int trackType) {
		this.dataType = dataType;
		this.trackType = trackType;
	}
}

/*
 * Reads by index straight from the array; an out-of-range index throws
 * ArrayIndexOutOfBoundsException.
 */
package immutable;

/** A frozen collection whose items are read by index. */
public final class FrozenList extends FrozenCollection {
	FrozenList(Object[] items) {
		super(items);
	}

	public Object get(int index) {
		return items[index];
	}
}

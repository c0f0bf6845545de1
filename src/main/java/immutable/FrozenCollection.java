/*
 * A read-only collection over an array snapshot; add throws by AbstractCollection's default.
 */
package immutable;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/** A collection that cannot change. */
public class FrozenCollection extends AbstractCollection<Object> {
	final Object[] items;

	FrozenCollection(Object[] items) {
		this.items = items;
	}

	public static FrozenCollection copyOf(Collection<?> items) {
		// toArray gives a fresh array, so later changes to the source do not show here.
		return new FrozenCollection(items.toArray());
	}

	@Override
	public Iterator<Object> iterator() {
		// The list view's iterator throws on remove, which keeps the collection unchangeable.
		return Arrays.asList(items).iterator();
	}

	@Override
	public int size() {
		return items.length;
	}
}

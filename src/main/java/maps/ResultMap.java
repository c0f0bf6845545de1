/*
 * A HashMap with string keys, created with a chosen initial capacity.
 */
package maps;

import java.util.HashMap;

/** A reply map sent back to Dart. */
public final class ResultMap extends HashMap<String, Object> {
	public ResultMap(int initialCapacity) {
		super(initialCapacity);
	}
}

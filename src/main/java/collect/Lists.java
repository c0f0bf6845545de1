/*
 * Wraps the varargs array in a fixed-size list backed by it, so add and remove throw.
 */
package collect;

import java.util.Arrays;
import java.util.List;

public final class Lists {
	public static List<Object> listOf(Object... items) {
		return Arrays.asList(items);
	}
}

/*
 * Looks backends up by name; getBackend returns null for a name never put into the map.
 */
package backends;

import java.util.HashMap;
import java.util.Map;

/** The transport backends by name. */
public final class BackendRegistry {
	public final Map<String, Backend> backends = new HashMap<>();

	public Backend getBackend(String name) {
		return backends.get(name);
	}
}

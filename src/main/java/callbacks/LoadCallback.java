/*
 * Receives either the loaded font as a buffer or the error that ended loading.
 */
package callbacks;

import java.nio.ByteBuffer;

/** Hears whether the emoji font loaded. */
public interface LoadCallback {
	void onLoaded(ByteBuffer font);

	void onFailed(Throwable error);
}

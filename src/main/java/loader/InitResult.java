/*
 * Holds the three paths found by EngineLoader: the files directory, the code cache directory and
 * the private "flutter" directory, in that order.
 */
package loader;

/** Where the engine keeps the app's storage, its caches and its data. */
public final class InitResult {
	public final String appStoragePath;

	public final String engineCachesPath;

	public final String dataDirPath;

	public InitResult(String appStoragePath, String engineCachesPath, String dataDirPath) {
		this.appStoragePath = appStoragePath;
		this.engineCachesPath = engineCachesPath;
		this.dataDirPath = dataDirPath;
	}
}

/*
 * Starts a font load whose outcome is reported to the given callback.
 */
package emoji;

public interface MetadataLoader {
	void load(LoaderCallback callback);
}

/*
 * Ties a content provider's authority and package name to the MetadataLoader used to read the
 * font; all three are fixed at construction.
 */
package emoji;

/** The content provider that serves the emoji font, and the loader that reads from it. */
public final class ProviderInfo {
	public final String authority;

	public final String packageName;

	public final MetadataLoader loader;

	public ProviderInfo(String authority, String packageName, MetadataLoader loader) {
		this.authority = authority;
		this.packageName = packageName;
		this.loader = loader;
	}
}

/*
 * Asks the package manager for content providers answering the emoji font action and wraps the
 * first one's authority and package in an emoji ProviderInfo, together with a metadata loader
 * bound to that authority.
 */
package support;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import emoji.FontMetadataLoader;
import emoji.ProviderInfo;

import java.util.List;

public final class FontProviders {
	/** The first content provider that answers the emoji font action, or null when none does. */
	public static ProviderInfo findProvider(Context context) {
		// Only content providers that declare this action in an intent filter match the query.
		Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
		List<ResolveInfo> providers = context.getPackageManager().queryIntentContentProviders(intent, 0);
		if (providers.isEmpty()) {
			return null;
		}
		// When several match, the package manager's first one wins; the platform ProviderInfo is
		// fully qualified because emoji.ProviderInfo is imported under the same name.
		android.content.pm.ProviderInfo provider = providers.get(0).providerInfo;
		return new ProviderInfo(provider.authority, provider.packageName, new FontMetadataLoader(context, provider.authority));
	}
}

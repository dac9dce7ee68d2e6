package com.mivorio.dev690668.app776408;

import android.content.Context;
import android.widget.Toast;

public class Market240181 {
	public void runIntent(Context context) {
		String link = context.getApplicationContext().getResources().getString(R.string.Market240181_sublink);

		if (FeatureFlags.isAmazonMarket()) {
			String url = FeatureFlags.toAmazonLink(link);
			// An empty converted link shows a toast instead of opening anything.
			if (url.length() > 0) {
				FeatureFlags.openMarketLink(context, "amzn://apps/" + url, "http://www.amazon.com/gp/mas/dl/" + url);
			} else {
				Toast.makeText(context, R.string.unable_to_open_market_link, Toast.LENGTH_SHORT).show();
			}
		} else if (FeatureFlags.hasCustomMarket()) {
			String url = FeatureFlags.getCustomMarketLink(context, link);
			// A null or empty custom link does nothing, with no toast.
			if (url != null && !url.equals("")) {
				FeatureFlags.openMarketLink(context, url, url);
			}
		} else {
			// The web fallback path depends on the sublink: "details?" or "developer?" go under
			// store/apps/ over http, "dev?" goes under store/apps/ over https, and anything else
			// goes under store/.
			FeatureFlags.openMarketLink(context, "market://" + link, (link.startsWith("details?") || link.startsWith("developer?")) ? "http://play.google.com/store/apps/" + link : link.startsWith("dev?") ? "https://play.google.com/store/apps/" + link : "http://play.google.com/store/" + link);
		}
	}
}

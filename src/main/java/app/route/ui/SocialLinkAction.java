/*
 * Opens one fixed address through the Compose UriHandler, chosen by kind, and returns the shared
 * unit value.
 */
package app.route.ui;

import app.base.UnitValue;
import app.functions.Action0;
import androidx.compose.ui.platform.UriHandler;

public final class SocialLinkAction implements Action0 {
    public final UriHandler uriHandler;
    public final int kind;

    public SocialLinkAction(UriHandler uriOpener, int kind) {
        this.kind = kind;
        this.uriHandler = uriOpener;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 open social profile pages, 3 starts an email, and 4 opens a blog. Kinds 5
        // and 6 open two websites, and 7 opens the store's subscription management page for the
        // app's plus product. Any other kind, including negatives, opens an elevator and escalator
        // status page.
        switch (this.kind) {
            case 0:
                uriHandler.openUri("https://bsky.app/profile/transitapp.example");
                return UnitValue.INSTANCE;
            case 1:
                uriHandler.openUri("https://www.instagram.com/transitapp");
                return UnitValue.INSTANCE;
            case 2:
                uriHandler.openUri("https://x.com/transitapp");
                return UnitValue.INSTANCE;
            case 3:
                uriHandler.openUri("mailto:android@transitapp.example");
                return UnitValue.INSTANCE;
            case 4:
                uriHandler.openUri("https://medium.com/transitapp");
                return UnitValue.INSTANCE;
            case 5:
                uriHandler.openUri("https://www.transitapp.example");
                return UnitValue.INSTANCE;
            case 6:
                uriHandler.openUri("https://lite.transitapp.example");
                return UnitValue.INSTANCE;
            case 7:
                uriHandler.openUri("https://play.google.com/store/account/subscriptions?sku=subwaynowapp.plus&package=io.goodservice.theweekendest");
                return UnitValue.INSTANCE;
            default:
                uriHandler.openUri("https://new.mta.info/elevator-escalator-status");
                return UnitValue.INSTANCE;
        }
    }
}

package app.route.ui;

import app.base.UnitValue;
import app.functions.Action0;
import app.platform.UriOpener;

/**
 * Kinds 0 to 7 each open one fixed address. Any other kind, including negative ones, opens the
 * address in the default branch.
 */
public final class SocialLinkAction implements Action0 {
    public final UriOpener uriHandler;
    public final int kind;

    public SocialLinkAction(UriOpener uriOpener, int kind) {
        this.kind = kind;
        this.uriHandler = uriOpener;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                uriHandler.open("https://bsky.app/profile/transitapp.example");
                return UnitValue.INSTANCE;
            case 1:
                uriHandler.open("https://www.instagram.com/transitapp");
                return UnitValue.INSTANCE;
            case 2:
                uriHandler.open("https://x.com/transitapp");
                return UnitValue.INSTANCE;
            case 3:
                // This address uses the mailto scheme, so the opener must handle more than web
                // links.
                uriHandler.open("mailto:android@transitapp.example");
                return UnitValue.INSTANCE;
            case 4:
                uriHandler.open("https://medium.com/transitapp");
                return UnitValue.INSTANCE;
            case 5:
                uriHandler.open("https://www.transitapp.example");
                return UnitValue.INSTANCE;
            case 6:
                uriHandler.open("https://lite.transitapp.example");
                return UnitValue.INSTANCE;
            case 7:
                // The package id in this address is a literal, unlike the share action, which uses
                // the running package name.
                uriHandler.open("https://play.google.com/store/account/subscriptions?sku=subwaynowapp.plus&package=io.goodservice.theweekendest");
                return UnitValue.INSTANCE;
            default:
                uriHandler.open("https://new.mta.info/elevator-escalator-status");
                return UnitValue.INSTANCE;
        }
    }
}

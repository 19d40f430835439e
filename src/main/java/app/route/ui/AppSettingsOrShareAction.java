/*
 * Performs one of two system hand-offs from the stored context and returns the shared unit value.
 * Kind 0 opens the system app-details settings screen for this package. Any other kind sends a
 * plain-text store link through a chooser.
 */
package app.route.ui;

import app.base.UnitValue;
import app.functions.Action0;

public final class AppSettingsOrShareAction implements Action0 {
    public final int kind;
    public final android.content.Context context;

    public AppSettingsOrShareAction(android.content.Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                android.content.Context context = this.context;
                // The package URI is built from the context's own package name, so the details
                // screen shown is for whatever package the context belongs to.
                android.net.Uri packageUri = android.net.Uri.fromParts("package", context.getPackageName(), null);
                context.startActivity(new android.content.Intent("android.settings.APPLICATION_DETAILS_SETTINGS", packageUri));
                return UnitValue.INSTANCE;
            default:
                android.content.Intent intent = new android.content.Intent();
                intent.setAction("android.intent.action.SEND");
                android.content.Context context2 = this.context;
                // The shared text is the store listing address with the package name appended at
                // run time, so the link follows the installed package id.
                intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + context2.getPackageName());
                intent.putExtra("android.intent.extra.TITLE", "Subway Now: NYC Train Tracker - Google Play");
                intent.setType("text/plain");
                // Wrapping the send intent in a chooser with a null title lets the user pick the
                // receiving app on every share.
                context2.startActivity(android.content.Intent.createChooser(intent, null));
                return UnitValue.INSTANCE;
        }
    }
}

/*
 * Creates thirty-eight shared holders once, when the class is first loaded. Each holder wraps a
 * content constant taken from either the menu-sheet set or the about-screen set, together with
 * false and a fixed integer. Composition code can read a public static field instead of building a
 * new holder on every pass, so each slot is one instance for the life of the class. All fields are
 * final and are assigned only in the static block, in the same order as they are declared.
 */
package app.route.ui;

import app.runtime.ComposableLambdaHolder;

public abstract class ComposableCacheThree {
    static {
        // The local only names the constant. The holder receives the same object that a direct
        // field read would give.
        final MenuSheetContent menuSheetContent = MenuSheetContent.CLOSE_DIALOG_ALT;
        cachedLambda1 = new ComposableLambdaHolder(menuSheetContent, false, 1460811080);
        final AboutScreenComposables aboutScreenComposables = AboutScreenComposables.unlockPowerFeaturesLambda;
        cachedLambda2 = new ComposableLambdaHolder(aboutScreenComposables, false, 321897169);
        // Slots 3, 4 and 6 wrap the menu-sheet constants named for learning more, restoring a
        // purchase and managing a subscription. Slot 5, between them, takes the about-screen
        // thanks body.
        cachedLambda3 = new ComposableLambdaHolder(MenuSheetContent.LEARN_MORE_PLUS, false, 319746534);
        cachedLambda4 = new ComposableLambdaHolder(MenuSheetContent.RESTORE_PURCHASE, false, -2027490329);
        cachedLambda5 = new ComposableLambdaHolder(AboutScreenComposables.subscriptionThanksLambda, false, 230223194);
        cachedLambda6 = new ComposableLambdaHolder(MenuSheetContent.MANAGE_SUBSCRIPTION, false, -1194702125);
        // From here the two sources interleave. Menu-sheet constants supply individual entries,
        // while about-screen constants named as spacers, section headings or item groups fill the
        // slots in between.
        cachedLambda7 = new ComposableLambdaHolder(MenuSheetContent.CHANGE_APP_ICON, false, 1280499119);
        cachedLambda8 = new ComposableLambdaHolder(AboutScreenComposables.spacerThreeLambda, false, -436411978);
        cachedLambda9 = new ComposableLambdaHolder(AboutScreenComposables.displaySettingsLambda, false, -2094746707);
        cachedLambda10 = new ComposableLambdaHolder(AboutScreenComposables.spacerTwoLambda, false, -1968198219);
        cachedLambda11 = new ComposableLambdaHolder(AboutScreenComposables.mapSettingsLambda, false, 495892335);
        cachedLambda12 = new ComposableLambdaHolder(AboutScreenComposables.spacerLambda, false, -1572498508);
        cachedLambda13 = new ComposableLambdaHolder(MenuSheetContent.OPEN_APP_SETTINGS, false, 660675415);
        cachedLambda14 = new ComposableLambdaHolder(MenuSheetContent.SEE_WHATS_NEW, false, -1470989672);
        cachedLambda15 = new ComposableLambdaHolder(AboutScreenComposables.spacerSixLambda, false, 622440823);
        cachedLambda16 = new ComposableLambdaHolder(MenuSheetContent.REVIEW_APP, false, -1439352550);
        // Slots 16 and 17 wrap the review and share constants. Only the content body is held here;
        // no sharing or reviewing happens at class load.
        cachedLambda17 = new ComposableLambdaHolder(MenuSheetContent.SHARE_APP, false, -1091344208);
        cachedLambda18 = new ComposableLambdaHolder(AboutScreenComposables.spacerFourLambda, false, 1002086287);
        cachedLambda19 = new ComposableLambdaHolder(AboutScreenComposables.findUsOnSocialMediaLambda, false, -1129578800);
        // Slots 20 to 22 wrap the three link constants named for social profiles. Slots 25 to 28
        // wrap those named for feedback, a blog and two websites.
        cachedLambda20 = new ComposableLambdaHolder(MenuSheetContent.BLUESKY_LINK, false, 1103595123);
        cachedLambda21 = new ComposableLambdaHolder(MenuSheetContent.INSTAGRAM_LINK, false, -1028069964);
        cachedLambda22 = new ComposableLambdaHolder(MenuSheetContent.TWITTER_LINK, false, 1135232245);
        cachedLambda23 = new ComposableLambdaHolder(AboutScreenComposables.spacerPadding16Lambda, false, -1066304556);
        cachedLambda24 = new ComposableLambdaHolder(AboutScreenComposables.linksLambda, false, 1096997653);
        cachedLambda25 = new ComposableLambdaHolder(MenuSheetContent.SEND_FEEDBACK, false, -964795720);
        cachedLambda26 = new ComposableLambdaHolder(MenuSheetContent.VISIT_BLOG, false, 1198506489);
        cachedLambda27 = new ComposableLambdaHolder(MenuSheetContent.VISIT_WEBSITE, false, 1546514831);
        cachedLambda28 = new ComposableLambdaHolder(MenuSheetContent.VISIT_LITE_SITE, false, -585150256);
        cachedLambda29 = new ComposableLambdaHolder(AboutScreenComposables.spacerFiveLambda, false, 1508280239);
        cachedLambda30 = new ComposableLambdaHolder(AboutScreenComposables.aboutSubwayNowLambda, false, -623384848);
        // Slots 31 to 38 pair version, license and disclaimer constants with about-screen item and
        // spacer bodies.
        cachedLambda31 = new ComposableLambdaHolder(MenuSheetContent.VERSION_INFO, false, 1609789075);
        cachedLambda32 = new ComposableLambdaHolder(AboutScreenComposables.settingsItemLambda, false, 1539917361);
        cachedLambda33 = new ComposableLambdaHolder(MenuSheetContent.MTA_LICENSE_SECTION, false, -521876012);
        cachedLambda34 = new ComposableLambdaHolder(AboutScreenComposables.linksItemLambda, false, -591747726);
        cachedLambda35 = new ComposableLambdaHolder(MenuSheetContent.DISCLAIMER, false, 1641426197);
        cachedLambda36 = new ComposableLambdaHolder(AboutScreenComposables.moreLinksItemLambda, false, 1571554483);
        cachedLambda37 = new ComposableLambdaHolder(MenuSheetContent.THIRD_PARTY_LICENSES, false, -490238890);
        cachedLambda38 = new ComposableLambdaHolder(AboutScreenComposables.spacerPaddingDefaultLambda, false, 1794264981);
    }

    /**
     * Each field number is the slot number used above. A field read before the static block
     * finishes would still be null, which can happen only through a class-initialization cycle.
     */
    public static final ComposableLambdaHolder cachedLambda1;
    public static final ComposableLambdaHolder cachedLambda2;
    public static final ComposableLambdaHolder cachedLambda3;
    public static final ComposableLambdaHolder cachedLambda4;
    public static final ComposableLambdaHolder cachedLambda5;
    public static final ComposableLambdaHolder cachedLambda6;
    public static final ComposableLambdaHolder cachedLambda7;
    public static final ComposableLambdaHolder cachedLambda8;
    public static final ComposableLambdaHolder cachedLambda9;
    public static final ComposableLambdaHolder cachedLambda10;
    public static final ComposableLambdaHolder cachedLambda11;
    public static final ComposableLambdaHolder cachedLambda12;
    public static final ComposableLambdaHolder cachedLambda13;
    public static final ComposableLambdaHolder cachedLambda14;
    public static final ComposableLambdaHolder cachedLambda15;
    public static final ComposableLambdaHolder cachedLambda16;
    public static final ComposableLambdaHolder cachedLambda17;
    public static final ComposableLambdaHolder cachedLambda18;
    public static final ComposableLambdaHolder cachedLambda19;
    public static final ComposableLambdaHolder cachedLambda20;
    public static final ComposableLambdaHolder cachedLambda21;
    public static final ComposableLambdaHolder cachedLambda22;
    public static final ComposableLambdaHolder cachedLambda23;
    public static final ComposableLambdaHolder cachedLambda24;
    public static final ComposableLambdaHolder cachedLambda25;
    public static final ComposableLambdaHolder cachedLambda26;
    public static final ComposableLambdaHolder cachedLambda27;
    public static final ComposableLambdaHolder cachedLambda28;
    public static final ComposableLambdaHolder cachedLambda29;
    public static final ComposableLambdaHolder cachedLambda30;
    public static final ComposableLambdaHolder cachedLambda31;
    public static final ComposableLambdaHolder cachedLambda32;
    public static final ComposableLambdaHolder cachedLambda33;
    public static final ComposableLambdaHolder cachedLambda34;
    public static final ComposableLambdaHolder cachedLambda35;
    public static final ComposableLambdaHolder cachedLambda36;
    public static final ComposableLambdaHolder cachedLambda37;
    public static final ComposableLambdaHolder cachedLambda38;
}

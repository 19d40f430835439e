/*
 * Creates seventeen shared holders once, when the class is first loaded. Each holder wraps a
 * prebuilt body constant from the delay-status or menu-sheet set, together with false and a fixed
 * integer. Composition code reads these public static fields instead of allocating a new holder on
 * every pass, so each slot is one instance for the life of the class. All fields are final and are
 * assigned only in the static block below.
 */
package app.route.ui;

import app.runtime.ComposableLambdaHolder;

public abstract class ComposableCacheOne {
    static {
        final DelayStatus delayStatus = DelayStatus.CACHED_LAMBDA_1_BODY;
        cachedLambda1 = new ComposableLambdaHolder(delayStatus, false, -1448818757);
        cachedLambda2 = new ComposableLambdaHolder(DelayStatus.CACHED_LAMBDA_2_BODY, false, -531213130);
        cachedLambda3 = new ComposableLambdaHolder(DelayStatus.CACHED_LAMBDA_3_BODY, false, -1304162642);
        cachedLambda4 = new ComposableLambdaHolder(DelayStatus.CACHED_LAMBDA_4_BODY, false, -746919157);
        cachedLambda5 = new ComposableLambdaHolder(DelayStatus.CACHED_LAMBDA_5_BODY, false, -1933366989);
        cachedLambda6 = new ComposableLambdaHolder(DelayStatus.CACHED_LAMBDA_6_BODY, false, -1020529328);
        // Slots 7, 10, 14 and 15 wrap menu-sheet constants rather than delay-status bodies. The
        // slot numbers mark position only and say nothing about which source a slot uses.
        cachedLambda7 = new ComposableLambdaHolder(MenuSheetContent.NORTHBOUND_ONLY, false, 1505562140);
        cachedLambda8 = new ComposableLambdaHolder(DelayStatus.CACHED_LAMBDA_8_BODY, false, -1725741319);
        cachedLambda9 = new ComposableLambdaHolder(DelayStatus.CACHED_LAMBDA_9_BODY, false, -148375365);
        cachedLambda10 = new ComposableLambdaHolder(MenuSheetContent.DEFAULT_ICON, false, 915288472);
        cachedLambda11 = new ComposableLambdaHolder(DelayStatus.CACHED_LAMBDA_11_BODY, false, -1802312870);
        cachedLambda12 = new ComposableLambdaHolder(DelayStatus.CACHED_LAMBDA_12_BODY, false, -738649033);
        cachedLambda13 = new ComposableLambdaHolder(DelayStatus.CACHED_LAMBDA_13_BODY, false, -995994921);
        cachedLambda14 = new ComposableLambdaHolder(MenuSheetContent.ICON_BUTTON, false, 1939049460);
        cachedLambda15 = new ComposableLambdaHolder(MenuSheetContent.SHARE_MORE, false, 385165366);
        cachedLambda16 = new ComposableLambdaHolder(DelayStatus.CACHED_LAMBDA_16_BODY, false, -974757549);
        cachedLambda17 = new ComposableLambdaHolder(DelayStatus.CACHED_LAMBDA_17_BODY, false, -664082320);
    }

    /**
     * Field numbers match the assignment order above. Renaming or renumbering a field breaks every
     * reference to it by name.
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
}

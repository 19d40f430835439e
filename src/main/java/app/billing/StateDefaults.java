/*
 * Holds two shared ComposableLambda instances, built once in the static initializer from the two
 * close-label contents of CloseButtonContent.
 */
package app.billing;

import app.compose.ComposableLambda;

public abstract class StateDefaults {
    public static final ComposableLambda primaryConfig;

    public static final ComposableLambda secondaryConfig;

    static {
        primaryConfig = new ComposableLambda(CloseButtonContent.closeLabel, false, 1108428810);
        secondaryConfig = new ComposableLambda(CloseButtonContent.closeLabelSecondary, false, 1249518611);
    }
}

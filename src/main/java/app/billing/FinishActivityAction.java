/*
 * An action that finishes the held Activity, if there is one, and returns Unit. The variant is
 * stored, but each branch of invoke does the same work, so every variant value gives the same
 * result.
 */
package app.billing;

import android.app.Activity;

import app.functions.Action0;
import app.runtime.Unit;

public final class FinishActivityAction implements Action0 {
    public final Activity activity;
    public final int variant;

    public FinishActivityAction(Activity activity, int i) {
        this.variant = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                Activity activity = this.activity;
                // A null activity is skipped, so invoke still returns Unit without throwing.
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Activity activity = this.activity;
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Activity activity = this.activity;
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
            default: {
                Activity activity = this.activity;
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

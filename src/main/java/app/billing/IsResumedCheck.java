/*
 * An action that first calls DataStoreFactory.shouldShow with the view model, the user and every
 * captured prompt state, then checks the activity's lifecycle. It returns true only when
 * shouldShow is true and the activity is a LifecycleActivity whose registry and current state are
 * non-null and at or past RESUMED. Any missing piece yields false.
 */
package app.billing;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import app.activity.LifecycleActivity;
import app.functions.Action0;
import app.prompts.DataStoreFactory;
import app.settings.WhatsNew;
import app.tasks.AlertFilterState;
import app.tasks.MutableState;

public final class IsResumedCheck implements Action0 {
    public final Activity $activity;
    public final MutableState $dismissFlow;
    public final MutableState $flagFlow;
    public final AlertFilterState $countFlow;
    public final MutableState $isSubscription;
    public final MutableState $isWhatsNew;
    public final MutableState $offerFlow;
    public final MutableState $pinFlow;
    public final MutableState $premiumFlow;
    public final MutableState $stateFlow;
    public final MutableState $trialFlow;
    public final TransitViewModel this$0;
    public final WhatsNew $user;

    public IsResumedCheck(Activity activity, TransitViewModel transitViewModel, WhatsNew navigation, AlertFilterState countFlow, MutableState appState, MutableState flagFlow, MutableState premiumFlow, MutableState trialFlow, MutableState offerFlow, MutableState pinFlow, MutableState dismissFlow, MutableState isSubscription, MutableState isWhatsNew) {
        this.$activity = activity;
        this.this$0 = transitViewModel;
        this.$user = navigation;
        this.$countFlow = countFlow;
        this.$stateFlow = appState;
        this.$flagFlow = flagFlow;
        this.$premiumFlow = premiumFlow;
        this.$trialFlow = trialFlow;
        this.$offerFlow = offerFlow;
        this.$pinFlow = pinFlow;
        this.$dismissFlow = dismissFlow;
        this.$isSubscription = isSubscription;
        this.$isWhatsNew = isWhatsNew;
    }

    @Override
    public final Object invoke() {
        // This runs first on every invoke, before any lifecycle check, and its answer gates
        // everything below it.
        final boolean canShow = DataStoreFactory.shouldShow(this.this$0, this.$user, this.$countFlow, this.$stateFlow, this.$flagFlow, this.$premiumFlow, this.$trialFlow, this.$offerFlow, this.$pinFlow, this.$dismissFlow, this.$isSubscription, this.$isWhatsNew);
        boolean resumed = false;
        if (canShow) {
            Activity activity = this.$activity;
            LifecycleActivity lifecycleActivity;
            // A null activity or any other Activity type fails the instanceof test and ends as
            // false.
            if (activity instanceof LifecycleActivity) {
                lifecycleActivity = (LifecycleActivity) activity;
            } else {
                lifecycleActivity = null;
            }

            if (lifecycleActivity != null) {
                // The public lifecycleRegistry field is read directly. A null registry returns
                // false rather than throwing.
                LifecycleRegistry registry = lifecycleActivity.lifecycleRegistry;
                if (registry != null) {
                    Lifecycle.State state = registry.getCurrentState();
                    if (state != null) {
                        // Only report true once the activity has reached the resumed state
                        if (state.compareTo(Lifecycle.State.RESUMED) >= 0) {
                            resumed = true;
                        }

                        // The boolean is boxed as the Object result. For example, a STARTED state
                        // compares below RESUMED and gives false.
                        return resumed;
                    }
                }
            }

            // This is the shared fallback for a non-LifecycleActivity, a null registry or a null
            // state.
            return false;
        } else {
            return false;
        }
    }
}

/*
 * A coroutine body that decides whether the prompt mode held in stateFlow is accepted, cleared or
 * left alone. It bases this on countFlow, the version set, the view model's isNavigating() and
 * flagFlow. create builds a copy bound to the same captured states and a new continuation, and
 * invoke runs that copy at once and returns Unit. When a prompt is accepted, every per-prompt
 * Boolean is reset to false, and only isSubscription or isWhatsNew records which mode it was.
 */
package app.billing;

import app.coroutines.CoroutineScope;
import app.functions.ComposeLambda2;
import app.runtime.ResultCheck;
import app.runtime.Unit;
import app.settings.WhatsNew;
import app.suspend.SuspendLambda;
import app.tasks.AlertFilterState;
import app.tasks.MutableState;
import app.transit2.ServiceMode;
import app.util.Continuation;

import java.util.Set;

public final class ButtonStateUpdater extends SuspendLambda implements ComposeLambda2 {
    public final AlertFilterState $countFlow;
    public final MutableState $isSubscription;
    public final MutableState $isWhatsNew;
    public final MutableState $offerFlow;
    public final MutableState $pinFlow;
    public final MutableState $premiumFlow;
    public final AlertFilterState $setFlow;
    public final MutableState $stateFlow;
    public final MutableState $trialFlow;
    public final MutableState $flagFlow;
    public final MutableState $dismissFlow;
    public final WhatsNew $user;
    public final TransitViewModel this$0;

    public ButtonStateUpdater(TransitViewModel transitViewModel, WhatsNew navigation, MutableState appState, AlertFilterState countFlow, AlertFilterState setFlow, MutableState flagFlow, MutableState premiumFlow, MutableState trialFlow, MutableState offerFlow, MutableState pinFlow, MutableState dismissFlow, MutableState isSubscription, MutableState isWhatsNew, Continuation continuation) {
        super(2, continuation);
        this.this$0 = transitViewModel;
        this.$user = navigation;
        this.$stateFlow = appState;
        this.$countFlow = countFlow;
        this.$setFlow = setFlow;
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
    public final Continuation create(Object value, Continuation continuation) {
        ButtonStateUpdater buttonState = new ButtonStateUpdater(this.this$0, this.$user, this.$stateFlow, this.$countFlow, this.$setFlow, this.$flagFlow, this.$premiumFlow, this.$trialFlow, this.$offerFlow, this.$pinFlow, this.$dismissFlow, this.$isSubscription, this.$isWhatsNew, continuation);
        return buttonState;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The value is only cast to CoroutineScope. The result of invokeSuspend is dropped and
        // Unit is returned.
        ButtonStateUpdater buttonState = (ButtonStateUpdater) create((CoroutineScope) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        buttonState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Checks the incoming result before any state is read or written.
        ResultCheck.throwOnFailure(obj);
        MutableState stateFlow = this.$stateFlow;
        ServiceMode mode = (ServiceMode) stateFlow.getValue();
        Unit unit = Unit.INSTANCE;
        // A null mode means nothing is pending, so the method falls through and returns Unit.
        if (mode != null) {
            ServiceMode subscription = ServiceMode.SUBSCRIPTION;
            AlertFilterState countFlow = this.$countFlow;
            // A subscription prompt is dropped whenever the count is above zero, before any other
            // check. For example, count 2 with SUBSCRIPTION clears stateFlow and returns.
            if (mode == subscription && ((Number) countFlow.getValue()).intValue() > 0) {
                stateFlow.setValue(null);
                return unit;
            }
            Set versions = (Set) this.$setFlow.getValue();
            // Nothing more happens unless a version set exists and the view model reports
            // isNavigating(). Otherwise the mode is left as it is.
            if (versions != null && this.this$0.isNavigating()) {
                // When flagFlow is true, the accept branch is skipped and only the WHATS_NEW check
                // below runs.
                if (!((Boolean) this.$flagFlow.getValue()).booleanValue()) {
                    WhatsNew user = this.$user;
                    // A null user counts as a match. Otherwise the set must contain the user's
                    // version.
                    if (user == null || versions.contains(user.version)) {
                        // A positive count returns early, which also skips the WHATS_NEW clearing
                        // below, so stateFlow keeps its mode.
                        if (((Number) countFlow.getValue()).intValue() > 0) {
                            return unit;
                        }
                        // stateFlow is cleared and every per-prompt flag is reset before the mode
                        // is recorded. For example, mode WHATS_NEW ends with isSubscription false
                        // and isWhatsNew true.
                        stateFlow.setValue(null);
                        this.$premiumFlow.setValue(Boolean.FALSE);
                        this.$trialFlow.setValue(Boolean.FALSE);
                        this.$offerFlow.setValue(Boolean.FALSE);
                        this.$pinFlow.setValue(Boolean.FALSE);
                        this.$dismissFlow.setValue(Boolean.FALSE);
                        Boolean isSubscription = mode == subscription;
                        this.$isSubscription.setValue(isSubscription);
                        Boolean isWhatsNew = mode == ServiceMode.WHATS_NEW;
                        this.$isWhatsNew.setValue(isWhatsNew);
                        return unit;
                    }
                }

                // This is reached when flagFlow is true or the user's version is missing from the
                // set. A WHATS_NEW mode is then cleared, while any other mode stays.
                if (mode == ServiceMode.WHATS_NEW) {
                    stateFlow.setValue(null);
                }
            }
        }

        return unit;
    }
}

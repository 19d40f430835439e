/*
 * Writes one boolean into a preferences edit, and the integer variant fixed at construction
 * decides which key receives it. A caller hands the instance to an edit as a two-argument
 * function. invoke casts the arguments and asks create for a fresh copy that carries the same flag
 * and variant and has the preferences bound as scope. It then runs that copy's invokeSuspend once,
 * which checks the incoming result and sets the key for its variant. invoke always works on a
 * copy, so the instance itself stays unbound and can be handed to later edits.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.watch.trip.WatchSyncStore;

// Edit block for a preferences store: stores the flag under the key picked by the variant.
public final class FlagWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The constructor leaves this null and create fills it on each copy. invokeSuspend casts it to
     * MutablePreferences, so invokeSuspend needs a copy made by create.
     */
    public Object scope;
    /**
     * The value that gets written; every copy made by create carries the same one.
     */
    public final boolean flag;
    /**
     * Chooses the key: 0 to 9 each select their own key. create turns any other number into 10,
     * which invokeSuspend's default branch handles.
     */
    public final int variant;

    public FlagWriter(boolean flag, Continuation completion, int variant) {
        // 2 is the arity passed to SuspendLambda, matching the two parameters of invoke.
        super(2, completion);
        this.variant = variant;
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        // Every branch builds the same kind of copy and differs only in the variant it passes on.
        // Out-of-range values collapse to 10, so variant 42 yields a copy with variant 10 that
        // writes notificationPermissionDeniedKey.
        switch (this.variant) {
            case 0: {
                FlagWriter writer = new FlagWriter(this.flag, completion, 0);
                // Binding the preferences on the copy is what lets invokeSuspend reach them
                // without any argument.
                writer.scope = scope;
                return writer;
            }
            case 1: {
                FlagWriter writer = new FlagWriter(this.flag, completion, 1);
                writer.scope = scope;
                return writer;
            }
            case 2: {
                FlagWriter writer = new FlagWriter(this.flag, completion, 2);
                writer.scope = scope;
                return writer;
            }
            case 3: {
                FlagWriter writer = new FlagWriter(this.flag, completion, 3);
                writer.scope = scope;
                return writer;
            }
            case 4: {
                FlagWriter writer = new FlagWriter(this.flag, completion, 4);
                writer.scope = scope;
                return writer;
            }
            case 5: {
                FlagWriter writer = new FlagWriter(this.flag, completion, 5);
                writer.scope = scope;
                return writer;
            }
            case 6: {
                FlagWriter writer = new FlagWriter(this.flag, completion, 6);
                writer.scope = scope;
                return writer;
            }
            case 7: {
                FlagWriter writer = new FlagWriter(this.flag, completion, 7);
                writer.scope = scope;
                return writer;
            }
            case 8: {
                FlagWriter writer = new FlagWriter(this.flag, completion, 8);
                writer.scope = scope;
                return writer;
            }
            case 9: {
                FlagWriter writer = new FlagWriter(this.flag, completion, 9);
                writer.scope = scope;
                return writer;
            }
            default: {
                // The default copy is given 10 explicitly, so create and invokeSuspend agree on
                // which key an unknown variant means.
                FlagWriter writer = new FlagWriter(this.flag, completion, 10);
                writer.scope = scope;
                return writer;
            }
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // These casts throw ClassCastException if the edit passes anything other than
        // MutablePreferences and a Continuation.
        MutablePreferences preferences = (MutablePreferences) scope;
        Continuation continuation = (Continuation) completion;
        // All branches act the same: make a bound copy, run it once and return Unit, whatever
        // invokeSuspend returned. Since no branch waits, the key is set before invoke returns.
        switch (this.variant) {
            case 0: {
                FlagWriter writer = (FlagWriter) create(preferences, continuation);
                // Unit.INSTANCE stands for a successful prior result, so throwOnFailure inside
                // invokeSuspend lets it through.
                writer.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                FlagWriter writer = (FlagWriter) create(preferences, continuation);
                writer.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                FlagWriter writer = (FlagWriter) create(preferences, continuation);
                writer.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                FlagWriter writer = (FlagWriter) create(preferences, continuation);
                writer.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 4: {
                FlagWriter writer = (FlagWriter) create(preferences, continuation);
                writer.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 5: {
                FlagWriter writer = (FlagWriter) create(preferences, continuation);
                writer.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 6: {
                FlagWriter writer = (FlagWriter) create(preferences, continuation);
                writer.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 7: {
                FlagWriter writer = (FlagWriter) create(preferences, continuation);
                writer.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 8: {
                FlagWriter writer = (FlagWriter) create(preferences, continuation);
                writer.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 9: {
                FlagWriter writer = (FlagWriter) create(preferences, continuation);
                writer.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                FlagWriter writer = (FlagWriter) create(preferences, continuation);
                writer.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        // Worked case: variant 7 with flag true sets hapticFeedbackKey to true. Variant 9 and the
        // default write keys held by WatchSyncStore; the rest write keys held by SettingsStore.
        switch (this.variant) {
            case 0:
                // Rethrows if the result passed in is a failure, before any key is touched, so a
                // failed resume leaves the preferences unchanged.
                ResultKt.throwOnFailure(result);
                ((MutablePreferences) this.scope).set(SettingsStore.vintageColorsKey, this.flag);
                // Returning Unit ends the block; nothing here suspends, so no label or saved state
                // is kept.
                return unit;
            case 1:
                ResultKt.throwOnFailure(result);
                ((MutablePreferences) this.scope).set(SettingsStore.smallTextSizeKey, this.flag);
                return unit;
            case 2:
                ResultKt.throwOnFailure(result);
                ((MutablePreferences) this.scope).set(SettingsStore.accessibleStationsOnlyKey, this.flag);
                return unit;
            case 3:
                ResultKt.throwOnFailure(result);
                ((MutablePreferences) this.scope).set(SettingsStore.mapDisplayOptionsKey, this.flag);
                return unit;
            case 4:
                ResultKt.throwOnFailure(result);
                ((MutablePreferences) this.scope).set(SettingsStore.sharedTrackTrainsKey, this.flag);
                return unit;
            case 5:
                ResultKt.throwOnFailure(result);
                ((MutablePreferences) this.scope).set(SettingsStore.routeStatusesButtonKey, this.flag);
                return unit;
            case 6:
                ResultKt.throwOnFailure(result);
                ((MutablePreferences) this.scope).set(SettingsStore.trainPositionsKey, this.flag);
                return unit;
            case 7:
                ResultKt.throwOnFailure(result);
                ((MutablePreferences) this.scope).set(SettingsStore.hapticFeedbackKey, this.flag);
                return unit;
            case 8:
                ResultKt.throwOnFailure(result);
                ((MutablePreferences) this.scope).set(SettingsStore.manhattanTiltKey, this.flag);
                return unit;
            case 9:
                ResultKt.throwOnFailure(result);
                ((MutablePreferences) this.scope).set(WatchSyncStore.hasPremiumAccessKey, this.flag);
                return unit;
            default:
                ResultKt.throwOnFailure(result);
                ((MutablePreferences) this.scope).set(WatchSyncStore.notificationPermissionDeniedKey, this.flag);
                return unit;
        }
    }
}

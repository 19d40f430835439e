/*
 * Applies one string change to a preferences edit, and the variant fixed at construction chooses
 * both the key and the kind of change. invoke casts its arguments and asks create for a copy that
 * keeps value and variant and binds the preferences as scope. It runs that copy's invokeSuspend
 * once and returns Unit. Variants 0 to 3 pass a single string with a key to e. Variant 4 passes
 * the raw value and the key's current set to A6.N_2.V and hands V's result to f. Variants 5 to 7
 * do the same, but suffix the value with the current time in milliseconds.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import java.util.Set;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Edit block for a preferences store: stores the string value under the key picked by the variant,
// or adds a "value-timestamp" entry to a string set.
public final class PreferenceWriter extends SuspendLambda implements Function2 {
    /**
     * Null until create binds the preferences on a copy; invokeSuspend casts it to
     * MutablePreferences.
     */
    public Object scope;
    /**
     * May be null. Variants 0 to 3 turn null into an empty string, while variants 5 to 7
     * concatenate it as the text "null".
     */
    public final String value;
    /**
     * 0 to 7 pick a branch in invokeSuspend. create turns any other number into 7, so an unknown
     * variant falls to the tripTrackerViewsCountKey branch.
     */
    public final int variant;

    public PreferenceWriter(String value, Continuation completion, int variant) {
        this.variant = variant;
        this.value = value;
        // 2 is the SuspendLambda arity, matching invoke's two parameters.
        super(2, completion);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        // Each branch copies this writer with its own variant; for variant 12 the copy gets 7,
        // matching the default branch of invokeSuspend.
        switch(this.variant) {
            case 0: {
                PreferenceWriter writer = new PreferenceWriter(this.value, completion, 0);
                writer.scope = scope;
                return writer;
            }
            case 1: {
                PreferenceWriter writer = new PreferenceWriter(this.value, completion, 1);
                writer.scope = scope;
                return writer;
            }
            case 2: {
                PreferenceWriter writer = new PreferenceWriter(this.value, completion, 2);
                writer.scope = scope;
                return writer;
            }
            case 3: {
                PreferenceWriter writer = new PreferenceWriter(this.value, completion, 3);
                writer.scope = scope;
                return writer;
            }
            case 4: {
                PreferenceWriter writer = new PreferenceWriter(this.value, completion, 4);
                writer.scope = scope;
                return writer;
            }
            case 5: {
                PreferenceWriter writer = new PreferenceWriter(this.value, completion, 5);
                writer.scope = scope;
                return writer;
            }
            case 6: {
                PreferenceWriter writer = new PreferenceWriter(this.value, completion, 6);
                writer.scope = scope;
                return writer;
            }
            default: {
                PreferenceWriter writer = new PreferenceWriter(this.value, completion, 7);
                writer.scope = scope;
                return writer;
            }
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Wrong argument types fail here with ClassCastException before any copy is made.
        MutablePreferences preferences = (MutablePreferences) scope;
        Continuation continuation = (Continuation) completion;
        // Every branch does the same thing, so the preferences are changed before invoke returns,
        // and invokeSuspend's own return value is dropped.
        switch(this.variant) {
            case 0: {
                PreferenceWriter writer = (PreferenceWriter) create(preferences, continuation);
                writer.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                PreferenceWriter writer = (PreferenceWriter) create(preferences, continuation);
                writer.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                PreferenceWriter writer = (PreferenceWriter) create(preferences, continuation);
                writer.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                PreferenceWriter writer = (PreferenceWriter) create(preferences, continuation);
                writer.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 4: {
                PreferenceWriter writer = (PreferenceWriter) create(preferences, continuation);
                writer.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 5: {
                PreferenceWriter writer = (PreferenceWriter) create(preferences, continuation);
                writer.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 6: {
                PreferenceWriter writer = (PreferenceWriter) create(preferences, continuation);
                writer.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                PreferenceWriter writer = (PreferenceWriter) create(preferences, continuation);
                writer.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Shared fallbacks: the empty string replaces a null value in variants 0 to 3, and the
        // empty set replaces a missing set in variants 4 to 7.
        String emptyStr = "";
        Set emptySet = EmptySet.INSTANCE;
        Unit unit = Unit.INSTANCE;
        switch(this.variant) {
            // Variants 0 to 3 each pass one key and one string to e, and the null check means e
            // never receives a null value.
            case 0: {
                // Rethrows a failed incoming result before any write; invoke passes Unit, which
                // never fails.
                ResultKt.throwOnFailure(result);
                ((MutablePreferences)this.scope).e(NotificationRepository.routeIdKey, (this.value == null ? emptyStr : this.value));
                return unit;
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                ((MutablePreferences)this.scope).e(NotificationRepository.stopIdKey, (this.value == null ? emptyStr : this.value));
                return unit;
            }
            case 2: {
                ResultKt.throwOnFailure(result);
                ((MutablePreferences)this.scope).e(NotificationRepository.tripIdKey, (this.value == null ? emptyStr : this.value));
                return unit;
            }
            case 3: {
                ResultKt.throwOnFailure(result);
                ((MutablePreferences)this.scope).e(TripTrackerRepository.tripCurrentStopIdKey, (this.value == null ? emptyStr : this.value));
                return unit;
            }
            case 4: {
                ResultKt.throwOnFailure(result);
                MutablePreferences preferences = (MutablePreferences) this.scope;
                Preferences.Key key = VersionStore.presentedVersionsKey;
                // A missing key reads as null, and EmptySet stands in for it so that V always gets
                // a set.
                Set current = (Set) preferences.get(key);
                // Unlike variants 5 to 7, no timestamp is added, so presenting the same value
                // twice passes identical strings to V.
                preferences.f(key, A6.N_2.V(this.value, (current != null ? current : emptySet)));
                return unit;
            }
            case 5: {
                ResultKt.throwOnFailure(result);
                MutablePreferences preferences = (MutablePreferences) this.scope;
                // The time suffix makes each entry's text distinct unless two calls fall in the
                // same millisecond. For example, value "A12" at millisecond 5000 gives "A12-5000",
                // and a second call at 5003 gives "A12-5003".
                String entry = this.value + "-" + System.currentTimeMillis();
                Preferences.Key key = WrappedStats.stationViewsCountKey;
                // As in variant 4, an absent set is replaced by EmptySet before it reaches V.
                Set current = (Set) preferences.get(key);
                preferences.f(key, A6.N_2.V(entry, (current != null ? current : emptySet)));
                return unit;
            }
            case 6: {
                ResultKt.throwOnFailure(result);
                MutablePreferences preferences = (MutablePreferences) this.scope;
                // Same timestamp suffix as variant 5; only the key differs.
                String entry = this.value + "-" + System.currentTimeMillis();
                Preferences.Key key = WrappedStats.tripTrackerJourneysKey;
                Set current = (Set) preferences.get(key);
                preferences.f(key, A6.N_2.V(entry, (current != null ? current : emptySet)));
                return unit;
            }
            default: {
                ResultKt.throwOnFailure(result);
                MutablePreferences preferences = (MutablePreferences) this.scope;
                // Reached by variant 7 and, through create, by any variant outside 0 to 7.
                String entry = this.value + "-" + System.currentTimeMillis();
                Preferences.Key key = WrappedStats.tripTrackerViewsCountKey;
                Set current = (Set) preferences.get(key);
                preferences.f(key, A6.N_2.V(entry, (current != null ? current : emptySet)));
                return unit;
            }
        }
    }
}

/*
 * Writes a chosen option into a preferences edit as text, and the variant fixed at construction
 * selects one of four keys. invoke casts its arguments and gets from create a copy that shares the
 * option and variant and has the preferences bound as scope. It then runs the copy's invokeSuspend
 * once and returns Unit. Nothing suspends, so the key is set before invoke returns.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Edit block for the settings store: stores the option's enum name under the key picked by the variant.
public final class OptionWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    /**
     * 0 selects appearanceKey, 1 etaTimeFormatKey and 2 mtaAlertsKey. create turns any other
     * number into 3, the trainTimeSortingKey branch.
     */
    public final int variant;
    /**
     * Must be non-null because invokeSuspend calls toString on it. The enums shown here do not
     * override toString, so ThemeMode.DARK would be stored as "DARK", not as its label "Dark
     * mode".
     */
    public final LabeledOption option;

    public OptionWriter(LabeledOption option, Continuation completion, int variant) {
        // 2 is the SuspendLambda arity, matching invoke's two parameters.
        super(2, completion);
        this.variant = variant;
        this.option = option;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        switch (this.variant) {
            case 0: {
                OptionWriter writer = new OptionWriter(this.option, completion, 0);
                // invokeSuspend later casts this bound scope and writes to it.
                writer.scope = scope;
                return writer;
            }
            case 1: {
                OptionWriter writer = new OptionWriter(this.option, completion, 1);
                writer.scope = scope;
                return writer;
            }
            case 2: {
                OptionWriter writer = new OptionWriter(this.option, completion, 2);
                writer.scope = scope;
                return writer;
            }
            default: {
                OptionWriter writer = new OptionWriter(this.option, completion, 3);
                writer.scope = scope;
                return writer;
            }
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A scope that is not MutablePreferences, or a completion that is not a Continuation,
        // fails here with ClassCastException.
        MutablePreferences preferences = (MutablePreferences) scope;
        Continuation continuation = (Continuation) completion;
        switch (this.variant) {
            case 0: {
                OptionWriter writer = (OptionWriter) create(preferences, continuation);
                writer.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                OptionWriter writer = (OptionWriter) create(preferences, continuation);
                writer.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                OptionWriter writer = (OptionWriter) create(preferences, continuation);
                writer.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                OptionWriter writer = (OptionWriter) create(preferences, continuation);
                writer.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                // Throws before writing if the incoming result is a failure; invoke passes Unit,
                // which always gets through.
                ResultKt.throwOnFailure(result);
                ((MutablePreferences) this.scope).set(SettingsStore.appearanceKey, this.option.toString());
                return unit;
            case 1:
                ResultKt.throwOnFailure(result);
                ((MutablePreferences) this.scope).set(SettingsStore.etaTimeFormatKey, this.option.toString());
                return unit;
            case 2:
                ResultKt.throwOnFailure(result);
                ((MutablePreferences) this.scope).set(SettingsStore.mtaAlertsKey, this.option.toString());
                return unit;
            default:
                ResultKt.throwOnFailure(result);
                ((MutablePreferences) this.scope).set(SettingsStore.trainTimeSortingKey, this.option.toString());
                return unit;
        }
    }
}

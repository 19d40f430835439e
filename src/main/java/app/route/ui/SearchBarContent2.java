/*
 * Draws one of two search-bar icons from a shared State. kind 0 reads the state as a Boolean. True
 * shows an icon button whose remembered SearchAction of kind 0 clears the query, toggles the
 * sidebar and scrolls; false shows a plain search icon. Other kinds read the state as a String
 * and, unless it is blank, show a clear button wired to a SearchAction of kind 1; a blank query
 * draws nothing.
 */
package app.route.ui;

import app.billing.TransitViewModel;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.State;
import app.tasks.Composer;
import app.tasks.ComposerKeys;
import kotlinx.coroutines.CoroutineScope;
import functions.Action0;
import functions.ComposeLambda2;
import icons.IconVectors;
import lang.Unit;
import material.ComposeDispatch;
import material.IconView;
import strings.StringChecks;

public final class SearchBarContent2 implements ComposeLambda2 {
    public final int kind;
    public final TransitViewModel viewModel;
    public final CoroutineScope scope;
    public final LazyListState controller;
    public final State queryState;
    /**
     * queryState is cast to Boolean in kind 0 and to String in other kinds, so each kind must
     * receive a state of the matching type or the cast throws.
     */
    public SearchBarContent2(TransitViewModel transitViewModel, CoroutineScope scope, LazyListState controller, State alertFilterState1, int kind) {
        this.kind = kind;
        this.viewModel = transitViewModel;
        this.scope = scope;
        this.controller = controller;
        this.queryState = alertFilterState1;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                Composer barComposer = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && barComposer.getSkipping()) {
                    barComposer.skipToGroupEnd();
                } else if ((Boolean) this.queryState.getValue()) {
                    // The true branch opens group -859108253 and the false branch opens group
                    // -858292023, so the two branches have different group keys. Switching between
                    // them therefore replaces one subtree with the other.
                    barComposer.startReplaceGroup(-859108253);
                    barComposer.startReplaceGroup(-1746271574);
                    // The action is rebuilt only when the view model or scope is a different
                    // instance, when the list state compares unequal, or when nothing is stored
                    // yet.
                    boolean inputsChanged = barComposer.changedInstance(this.viewModel) | barComposer.changedInstance(this.scope) | barComposer.changed(this.controller);
                    Object remembered = barComposer.rememberedValue();
                    if (inputsChanged || remembered == ComposerKeys.EMPTY) {
                        remembered = new SearchAction(this.viewModel, this.scope, this.controller, 0);
                        barComposer.updateRememberedValue(remembered);
                    }
                    barComposer.end(false);
                    ComposeDispatch.iconButton((Action0) remembered, null, false, null, ComposableLambdas2.CLOSE_SEARCH_ICON, barComposer, 196608);
                    // This closes the outer group opened at the start of the branch. The inner
                    // group was closed before iconButton.
                    barComposer.end(false);
                } else {
                    barComposer.startReplaceGroup(-858292023);
                    IconView.icon(IconVectors.search(), "Search", null, 0L, barComposer, 48, 12);
                    barComposer.end(false);
                }
                return Unit.INSTANCE;
            default:
                Composer clearComposer = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && clearComposer.getSkipping()) {
                    clearComposer.skipToGroupEnd();
                } else if (!StringChecks.isBlank((String) this.queryState.getValue())) {
                    clearComposer.startReplaceGroup(-1746271574);
                    boolean clearInputsChanged = clearComposer.changedInstance(this.viewModel) | clearComposer.changedInstance(this.scope) | clearComposer.changed(this.controller);
                    Object clearAction = clearComposer.rememberedValue();
                    if (clearInputsChanged || clearAction == ComposerKeys.EMPTY) {
                        clearAction = new SearchAction(this.viewModel, this.scope, this.controller, 1);
                        clearComposer.updateRememberedValue(clearAction);
                    }
                    clearComposer.end(false);
                    ComposeDispatch.iconButton((Action0) clearAction, null, false, null, ComposableLambdas2.CLOSE_ICON, clearComposer, 196608);
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Renders one of three Compose layouts chosen by an integer kind, keeping every captured value in
 * an untyped field that each branch casts back. Kind 0 draws a titled list with a radio row for
 * every constant of an option enum, followed by a close button. Kind 1 wraps that same list in a
 * dialog-styled Surface by building a kind 0 instance. Any other kind draws a search bar input
 * field. The first public constructor feeds the option branches and the second always sets kind 2,
 * so each constructor's field layout must match the casts of the branch it targets.
 */
package app.route.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.routes.ItemScroller
import app.settings.LabeledOption
import app.billing.TransitViewModel
import kotlin.reflect.KClass

/**
 * The five Any? slots are positional: label, first, second, third and callback mean different
 * things per kind, and a mismatch shows up only as a ClassCastException when content is composed.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
class OptionListContent private constructor(
    private val kind: Int,
    private val label: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val scope: CoroutineScope,
    private val callback: Any?,
) : (Composer, Int) -> Unit {
    /**
     * Option-list constructor; kind must be 0 or 1, since any other value falls into the search
     * branch, whose casts expect the second constructor's captures.
     */
    constructor(
        label: String,
        optionsClass: KClass<out LabeledOption>,
        dialogState: MutableState<Boolean>,
        selected: LabeledOption?,
        scope: CoroutineScope,
        onSelect: suspend (LabeledOption) -> Unit,
        kind: Int,
    ) : this(kind, label, optionsClass, dialogState, selected, scope, onSelect)

    /**
     * Search-bar constructor: the arguments are reordered so that focusRequester lands in label,
     * listState in second, queryState in third and expandedState in callback, matching the casts
     * in the else branch.
     */
    constructor(
        focusRequester: FocusRequester,
        viewModel: TransitViewModel,
        scope: CoroutineScope,
        listState: ItemScroller,
        queryState: State<String>,
        expandedState: State<Boolean>,
    ) : this(2, focusRequester, viewModel, listState, queryState, scope, expandedState)

    val content: @Composable () -> Unit = {
        when (kind) {
            0 -> {
                val optionsClass = first as KClass<out LabeledOption>
                val dialogState = second as MutableState<Boolean>
                val selected = third as LabeledOption?
                val onSelect = callback as suspend (LabeledOption) -> Unit
                Column(Modifier.padding(16.dp)) {
                    Text(
                        text = label as String,
                        modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
                        color = AlertDialogDefaults.titleContentColor,
                        style = MaterialTheme.typography.headlineSmall,
                    )
                    // optionsClass is expected to be an enum class; enumConstants returns its
                    // constants in declaration order, so the rows appear in that order.
                    optionsClass.java.enumConstants.map { option ->
                        val onClick = remember(scope, onSelect, option, dialogState) {
                            {
                                // The selection runs asynchronously in scope while the dialog
                                // closes at once, so closing does not wait for onSelect to finish.
                                scope.launch { onSelect(option) }
                                dialogState.value = false
                            }
                        }
                        // The RadioButton drawn by OptionRowContent kind 0 has no click handler;
                        // the selectable modifier here makes the whole row the click target and
                        // announces it as a radio button, checked when selected == option.
                        ListItem(
                            headlineContent = OptionRowContent(selected, 0, option).content,
                            modifier = Modifier.fillMaxWidth().selectable(
                                selected = selected == option,
                                role = Role.RadioButton,
                                onClick = onClick,
                            ),
                            colors = ListItemDefaults.colors(
                                containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
                            ),
                        )
                    }
                    // Dismissing only flips dialogState, so no selection callback runs.
                    val onDismiss = remember(dialogState) { { dialogState.value = false } }
                    TextButton(
                        onClick = onDismiss,
                        modifier = Modifier.align(Alignment.End),
                        content = p0.d.asContent(ComposableLambdas3.closeButton),
                    )
                }
            }
            // Kind 1 re-enters this class with kind 0 and the same captures, adding only the
            // dialog container's shape, color and tonal elevation.
            1 -> Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = AlertDialogDefaults.shape,
                color = AlertDialogDefaults.containerColor,
                tonalElevation = AlertDialogDefaults.TonalElevation,
                content = OptionListContent(
                    label as String,
                    first as KClass<out LabeledOption>,
                    second as MutableState<Boolean>,
                    third as LabeledOption?,
                    scope,
                    callback as suspend (LabeledOption) -> Unit,
                    0,
                ).content,
            )
            else -> {
                val viewModel = first as TransitViewModel
                val listState = second as ItemScroller
                val queryState = third as State<String>
                val expandedState = callback as State<Boolean>
                // Reading both state values here subscribes this composition, so a change to the
                // query text or to the expansion recomposes the field.
                val query = queryState.value
                val expanded = expandedState.value
                val modifier = Modifier.focusRequester(label as FocusRequester)
                // Both actions are keyed on the same three values, so they are rebuilt only when
                // the view model, scope or list state changes; the trailing 0 and 1 tell
                // SearchQueryAction which of the two slots it serves.
                val onQueryChange = remember(viewModel, scope, listState) {
                    SearchQueryAction(viewModel, scope, listState, 0)
                }
                val onSearch = remember(viewModel, scope, listState) {
                    SearchQueryAction(viewModel, scope, listState, 1)
                }
                val onExpandedChange = remember(viewModel) { ToggleCallback(viewModel, 1) as (Boolean) -> Unit }
                // The leading icon receives expandedState and the trailing icon receives
                // queryState, each through SearchBarContent2 with its own kind.
                SearchBarDefaults.InputField(
                    query = query,
                    onQueryChange = onQueryChange,
                    onSearch = onSearch,
                    expanded = expanded,
                    onExpandedChange = onExpandedChange,
                    modifier = modifier,
                    placeholder = p0.d.asContent(ComposableLambdas2.SEARCH_PLACEHOLDER),
                    leadingIcon = p0.d.asContent(SearchBarContent2(viewModel, scope, listState, expandedState, 0)),
                    trailingIcon = p0.d.asContent(SearchBarContent2(viewModel, scope, listState, queryState, 1)),
                )
            }
        }
    }

    /**
     * Runs content with the caller's composer and change flags, so an instance can be passed
     * wherever a composable function value is expected.
     */
    override fun invoke(p1: Composer, p2: Int) {
        // A composable lambda is compiled to a (Composer, Int) function.
        (content as (Composer, Int) -> Unit).invoke(p1, p2)
    }
}

package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import app.route.ui.OptionListContent
import app.settings.LabeledOption
import h0.dflt
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A switch row of the settings sheet: [title], an optional [icon] before it and the switch showing
 * [checked]; a tap anywhere on the row saves the other value through [onCheckedChange] in [scope].
 * Called in the compiled form (SettingsToggleItems): bit 4 of [default] leaves [icon] out.
 */
@Suppress("UNUSED_PARAMETER")
fun ShowDialogContent(
    title: String,
    checked: Boolean,
    onCheckedChange: suspend (Boolean) -> Unit,
    scope: CoroutineScope,
    icon: ImageVector?,
    composer: h0.o,
    changed: Int,
    default: Int,
) {
    val leadingIcon = if (default.dflt(4)) null else icon
    composer.emit {
        ListItem(
            headlineContent = { Text(title) },
            modifier = Modifier.toggleable(value = checked, role = Role.Switch) { scope.launch { onCheckedChange(it) } },
            leadingContent = leadingIcon?.let { { Icon(it, contentDescription = null) } },
            // The row takes the tap, so the switch itself has no click of its own.
            trailingContent = { Switch(checked = checked, onCheckedChange = null) },
        )
    }
}

/**
 * An option row of the settings sheet: [title] with the [selected] option's label; a tap opens a
 * dialog listing every option of [optionsClass] (OptionListContent's kind 1), and the one chosen is
 * saved through [onSelect] in [scope]. Called in the compiled form (SettingsToggleItems).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun <T : LabeledOption> ShowSubscriptionList(
    title: String,
    selected: T,
    optionsClass: KClass<T>,
    onSelect: suspend (T) -> Unit,
    scope: CoroutineScope,
    composer: h0.o,
    changed: Int,
) {
    composer.emit {
        val dialogState = remember { mutableStateOf(false) }
        ListItem(
            headlineContent = { Text(title) },
            modifier = Modifier.clickable { dialogState.value = true },
            supportingContent = { Text(selected.getLabel()) },
        )
        if (dialogState.value) {
            BasicAlertDialog(onDismissRequest = { dialogState.value = false }) {
                OptionListContent(title, optionsClass, dialogState, selected, scope, onSelect as suspend (LabeledOption) -> Unit, 1).content()
            }
        }
    }
}

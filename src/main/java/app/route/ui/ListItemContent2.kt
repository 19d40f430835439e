/*
 * Draws one list row as a clickable card, where kind picks the headline, the click handler and
 * whether a dialog follows. Kind 0, and any kind other than 0 or 1, composes a dialog while state
 * is true; kind 1 shows only the card.
 */
package app.route.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.info.ClickHandler
import app.ui.info.ListCard
import com.google.android.gms.internal.measurement.B1_2
import com.google.android.gms.internal.measurement.V1_2

class ListItemContent2(val state: MutableState<Boolean>, val kind: Int) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        when (kind) {
            0 -> {
                // Keyed on state, so the same handler is reused across recompositions until a
                // different state object is passed.
                val onClick = remember(state) { ClickHandler(state, 28) }
                ListCard(
                    Strings.dialogItemHeadline,
                    Modifier.clickable(onClick = onClick)
                )
                // The dialog is shown while the state is set.
                if (state.value) {
                    // Reading state.value subscribes this composable, so the dialog enters and
                    // leaves composition as the value flips.
                    val onDismiss = remember(state) { ClickHandler(state, 29) }
                    V1_2.b(onDismiss)
                }
            }

            1 -> {
                val onClick = remember(state) { ClickHandler(state, 27) }
                ListCard(
                    Strings.plainItemHeadline,
                    Modifier.clickable(onClick = onClick)
                )
            }

            else -> {
                // Any kind other than 0 and 1 lands here.
                val onClick = remember(state) { ItemAction(state, 1) }
                ListCard(
                    Strings.otherDialogItemHeadline,
                    Modifier.clickable(onClick = onClick)
                )
                // The dialog is shown while the state is set.
                if (state.value) {
                    val onDismiss = remember(state) { ItemAction(state, 2) }
                    B1_2.c(onDismiss)
                }
            }
        }
    }
}

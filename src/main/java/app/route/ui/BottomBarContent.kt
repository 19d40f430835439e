/*
 * Renders a "What's new" panel either as a padded column or, for any nonzero index, as a
 * full-width surface that re-creates this class with the same arguments and index 0. The column
 * stacks a heading, a lazy list whose content is built once per viewModel, a full-width confirm
 * button and an optional text button. The list builder and both click actions are created inside
 * remember, so they keep their identity across recompositions until their keys change.
 */
package app.route.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.settings.WhatsNew
import app.tasks.M0_2
import app.tasks.W_2

/** "What's new" content: the body (index 0) or the body placed on a full-width surface. */
class BottomBarContent(
    val viewModel: WhatsNew,
    val state: M0_2<*>,
    val imageLoader: I0.a_2,
    val onClick: () -> Unit,
    val onToggle: W_2<*>,
    val isVisible: M0_2<Boolean?>,
    val index: Int,
) {
    @Composable
    fun invoke() {
        // Only 0 draws the body; every other value, negative ones included, takes the surface
        // branch, which re-enters with 0, so nesting stops after one level.
        if (index == 0) {
            Column(modifier = Modifier.padding(horizontal = 24.dp, vertical = 24.dp)) {
                Text(
                    text = "What's new in Subway Now",
                    modifier = Modifier.fillMaxWidth().padding(top = 24.dp, bottom = 16.dp),
                    fontWeight = h1.s_2.u,
                    style = MaterialTheme.typography.headlineMedium,
                )
                val listContent = remember(viewModel) { A6.a_2(9, viewModel) }
                // Weight with fill = false lets the list take at most the space left in the
                // column, so a long list scrolls while the buttons below stay visible, and a short
                // list isn't stretched.
                LazyColumn(
                    modifier = Modifier.weight(1f, fill = false),
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                    content = { listContent(this) },
                )
                // The action is rebuilt only when state, imageLoader or onClick changes.
                val confirmAction = remember(state, imageLoader, onClick) {
                    d6.e_2(imageLoader, onClick, state, 8)
                }
                Button(
                    onClick = confirmAction,
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                    content = BottomBarButtons.firstButtonContent,
                )
                // Second button only while the flag is explicitly false.
                if (viewModel.showsSubscriptionLink && isVisible.value == false) {
                    // The button also needs showsSubscriptionLink; a null flag hides it just as
                    // true does. Its action is remembered per onToggle.
                    val toggleAction = remember(onToggle) { StateUpdateAction(onToggle, 19) }
                    TextButton(
                        onClick = toggleAction,
                        modifier = Modifier.fillMaxWidth(),
                        content = BottomBarButtons.secondButtonContent,
                    )
                }
            }
        } else {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = e0.j2_2.a(g0.c_2.a, h0.o.current),
                tonalElevation = e0.a_2.a.dp,
            ) {
                // Passing 0 sends the nested instance into the column branch.
                BottomBarContent(viewModel, state, imageLoader, onClick, onToggle, isVisible, 0).invoke()
            }
        }
    }
}

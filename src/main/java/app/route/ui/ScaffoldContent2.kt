/*
 * Fills the scaffold body with a LazyColumn whose items come from an AlertListBuilder. The builder
 * is created inside remember keyed on all eight constructor values, so it is rebuilt only when one
 * of them changes.
 */
package app.route.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.billing.TransitViewModel
import app.model3.Route
import app.settings.AlertMode
import androidx.compose.runtime.State
import app.tasks.W_2

/** Scaffold body: a full-size list padded by the scaffold's inner padding. */
class ScaffoldContent2(
    val repository: Route,
    val routes: ArrayList<Any?>,
    val viewModel: TransitViewModel,
    val stops: Map<String, Any?>,
    val lines: ArrayList<Any?>,
    val alerts: ArrayList<Any?>,
    val state: W_2<*>,
    val favorites: List<Any?>,
) {
    @Composable
    fun invoke(innerPadding: PaddingValues) {
        val bodyModifier = Modifier.fillMaxSize().padding(innerPadding)
        // Keys are compared with equals, so the list and map arguments count as unchanged while
        // their contents are equal.
        val content = remember(repository, routes, viewModel, stops, lines, alerts, state, favorites) {
            // The cast checks only that state is a State; the AlertMode type argument is erased,
            // so a value of another type fails later, where the builder reads it.
            @Suppress("UNCHECKED_CAST")
            AlertListBuilder(routes, lines, alerts, favorites, viewModel, repository, stops, state as State<AlertMode>)
        }
        LazyColumn(modifier = bodyModifier, content = content)
    }
}

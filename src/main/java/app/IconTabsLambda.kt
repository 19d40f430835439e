package app

import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableIntState
import app.route.ui.SelectAction

/**
 * The app-icon chooser's tabs (kind 1): the launcher icons for a dark and for a light home screen.
 * [selected] holds the tab, 0 or 1 (SelectAction sets it; ActionLambda reads 0 as dark).
 */
class IconTabsLambda(private val kind: Int, private val selected: MutableIntState) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as h0.o).emit {
            Tab(selected.intValue == 0, SelectAction(selected, 0) as () -> Unit, text = { Text("Dark") })
            Tab(selected.intValue == 1, SelectAction(selected, 1) as () -> Unit, text = { Text("Light") })
        }
        return Unit
    }
}

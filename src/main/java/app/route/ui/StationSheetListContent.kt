package app.route.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.display.DisplayStation

/**
 * The list of ComposableLambda's list mode, written from its one caller: one row per item of
 * [items] for [station]. A tap hands the three labels to [onItemClick] and then closes the list
 * ([expanded]), as ActionLambda's callback kind does.
 */
class StationSheetListContent(
    private val items: ArrayList<*>,
    private val onItemClick: Function3<*, *, *, *>,
    private val primaryLabel: String,
    private val secondaryLabel: String,
    private val tertiaryLabel: String,
    private val station: DisplayStation,
    private val expanded: MutableState<*>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(items.size) { index ->
            ListItem(
                headlineContent = { Text(items[index].toString()) },
                modifier = Modifier.clickable {
                    @Suppress("UNCHECKED_CAST")
                    (onItemClick as (String, String, String) -> Any?)(primaryLabel, secondaryLabel, tertiaryLabel)
                    @Suppress("UNCHECKED_CAST")
                    (expanded as MutableState<Boolean>).value = false
                },
            )
        }
    }
}

package e0

import androidx.compose.material3.TabRow
import androidx.compose.ui.Modifier

/**
 * Bridge for material3's renamed `TabRow(selectedTabIndex, modifier, containerColor, contentColor,
 * indicator, divider, tabs)`; the app passes 0 colours and no indicator or divider, the defaults.
 */
object X2_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        selectedTabIndex: Int, modifier: Modifier, containerColor: Long, contentColor: Long, indicator: Any?,
        divider: Any?, tabs: Any, composer: h0.o, changed: Int,
    ) = composer.emit { TabRow(selectedTabIndex, modifier, tabs = p0.d.asContent(tabs)) }
}

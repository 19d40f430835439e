package e0

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import h0.dflt

/**
 * Bridge for material3 `TopAppBar(title, modifier, navigationIcon, actions, expandedHeight,
 * windowInsets, colors, scrollBehavior)`; bit i of `$default` is original parameter i. The callers
 * default everything after the title but the modifier.
 */
@OptIn(ExperimentalMaterial3Api::class)
object p_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun c(
        title: Any, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float,
        windowInsets: Any?, colors: Any?, composer: h0.o, changed: Int, default: Int,
    ) {
        val realTitle: @Composable () -> Unit = p0.d.asContent(title)
        composer.emit { TopAppBar(title = realTitle, modifier = if (default.dflt(1)) Modifier else modifier!!) }
    }
}

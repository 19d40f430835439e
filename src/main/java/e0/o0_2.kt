package e0

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.MenuAnchorType
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import h0.action

/**
 * Bridge for the renamed material3 exposed dropdown menu file: `a` the box, `b` its menu (a member
 * of the box's scope) and `c` the field's anchor modifier (whose internals the compiled form
 * inlined).
 */
@OptIn(ExperimentalMaterial3Api::class)
object o0_2 {
    /** `ExposedDropdownMenuBox(expanded, onExpandedChange, modifier, content)`. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(expanded: Boolean, onExpandedChange: Function1<*, *>, modifier: Modifier, content: Any, composer: h0.o, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val onChange = onExpandedChange as (Boolean) -> Unit
        val realContent: @Composable ExposedDropdownMenuBoxScope.() -> Unit = p0.d.asContent(content)
        composer.emit { ExposedDropdownMenuBox(expanded, onChange, modifier, realContent) }
    }

    /** `ExposedDropdownMenuBoxScope.ExposedDropdownMenu(expanded, onDismissRequest, content)`. */
    @JvmStatic
    fun b(scope: ExposedDropdownMenuBoxScope, expanded: Boolean, onDismissRequest: Function0<*>, content: Any, composer: h0.o) {
        val realContent: @Composable ColumnScope.() -> Unit = p0.d.asContent(content)
        composer.emit { with(scope) { ExposedDropdownMenu(expanded, action(onDismissRequest), content = realContent) } }
    }

    /** `Modifier.menuAnchor(PrimaryNotEditable)`: the read-only field opens the menu. */
    @JvmStatic
    fun c(scope: ExposedDropdownMenuBoxScope): Modifier = with(scope) { Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable) }
}

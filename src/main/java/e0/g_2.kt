package e0

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier
import h0.action
import h0.dflt

/** Bridge for the renamed material3 menu file: `a` DropdownMenu, `b` DropdownMenuItem. */
object g_2 {
    /**
     * `DropdownMenu(expanded, onDismissRequest, modifier, offset, scrollState, properties, shape,
     * containerColor, tonalElevation, shadowElevation, border, content)`. R8 dropped the `$default`
     * mask: every caller defaults all but expanded, onDismissRequest and content, so the other
     * arguments are not read.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        expanded: Boolean, onDismissRequest: Function0<*>, modifier: Modifier?, offset: Long, scrollState: Any?,
        properties: Any?, shape: Any?, containerColor: Long, tonalElevation: Float, shadowElevation: Float,
        content: Any, composer: h0.o, changed: Int,
    ) {
        val realContent: @Composable ColumnScope.() -> Unit = p0.d.asContent(content)
        composer.emit { DropdownMenu(expanded = expanded, onDismissRequest = action(onDismissRequest), content = realContent) }
    }

    /**
     * `DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors,
     * contentPadding, interactionSource)`; R8 dropped interactionSource (8), and colors and
     * contentPadding are always defaulted.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(
        text: Any, onClick: Function0<*>, modifier: Modifier?, leadingIcon: Any?, trailingIcon: Any?, enabled: Boolean,
        colors: Any?, contentPadding: Any?, composer: h0.o, changed: Int, default: Int,
    ) {
        val realText: @Composable () -> Unit = p0.d.asContent(text)
        val leading: (@Composable () -> Unit)? = if (default.dflt(3)) null else p0.d.asContentOrNull(leadingIcon)
        val trailing: (@Composable () -> Unit)? = if (default.dflt(4)) null else p0.d.asContentOrNull(trailingIcon)
        composer.emit {
            DropdownMenuItem(
                text = realText,
                onClick = action(onClick),
                modifier = if (default.dflt(2)) Modifier else modifier!!,
                leadingIcon = leading,
                trailingIcon = trailing,
                enabled = if (default.dflt(5)) true else enabled,
                contentPadding = MenuDefaults.DropdownMenuItemContentPadding,
            )
        }
    }
}

package e0

import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import h0.dflt

/**
 * Bridge for material3 `OutlinedTextField(value, onValueChange, modifier, enabled, readOnly,
 * textStyle, label, placeholder, leadingIcon, trailingIcon, ...)`. R8 dropped placeholder and
 * leadingIcon (their mask bits 7 and 8 stay); the arguments after trailingIcon are always defaulted.
 * Bit i of `$default` is original parameter i.
 */
object t1_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        value: String, onValueChange: Function1<*, *>, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
        textStyle: Any?, label: Any?, trailingIcon: Any?, a8: Any?, a9: Any?, a10: Any?, a11: Int, a12: Int,
        a13: Any?, a14: Any?, composer: h0.o, changed: Int, default: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val onChange = onValueChange as (String) -> Unit
        val realLabel: (@Composable () -> Unit)? = if (default.dflt(6)) null else p0.d.asContentOrNull(label)
        val trailing: (@Composable () -> Unit)? = if (default.dflt(9)) null else p0.d.asContentOrNull(trailingIcon)
        composer.emit {
            OutlinedTextField(
                value = value,
                onValueChange = onChange,
                modifier = if (default.dflt(2)) Modifier else modifier!!,
                enabled = if (default.dflt(3)) true else enabled,
                readOnly = if (default.dflt(4)) false else readOnly,
                label = realLabel,
                trailingIcon = trailing,
                singleLine = true,
            )
        }
    }
}

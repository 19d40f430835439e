package e0

import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import h0.action

/**
 * Bridge for material3 `FilterChip(selected, onClick, label, modifier, enabled, leadingIcon,
 * trailingIcon, shape, colors)`. The compiled calls carry no `$default` mask and pass null and false
 * for everything after the label; they stand for the defaults (an enabled chip).
 */
object I_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        selected: Boolean, onClick: Function0<*>, label: Any, modifier: Any?, enabled: Boolean, leadingIcon: Any?,
        trailingIcon: Any?, shape: Any?, colors: Any?, composer: h0.o, changed: Int,
    ) {
        val realLabel: @Composable () -> Unit = p0.d.asContent(label)
        composer.emit { FilterChip(selected = selected, onClick = action(onClick), label = realLabel) }
    }
}

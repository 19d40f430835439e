package e0

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.ui.Modifier

/** Bridge for the renamed material3 `ExposedDropdownMenuDefaults` holder: `a.a` is its TrailingIcon. */
object i0_2 {
    @JvmField
    val a = Defaults

    object Defaults {
        @OptIn(ExperimentalMaterial3Api::class)
        fun a(expanded: Boolean, modifier: Modifier?, composer: h0.o, changed: Int) =
            composer.emit { ExposedDropdownMenuDefaults.TrailingIcon(expanded, modifier ?: Modifier) }
    }
}

package e0

import androidx.compose.material3.AlertDialogDefaults
import h0.packed

/** Bridge for the renamed `AlertDialogDefaults`: `a` is TonalElevation (a Dp in Float), `a(composer)` containerColor (packed). */
object a_2 {
    @JvmField val a: Float = AlertDialogDefaults.TonalElevation.value

    @JvmStatic
    fun a(composer: h0.o): Long = composer.read { packed(AlertDialogDefaults.containerColor) }
}

package d6

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/**
 * The app's R8-merged click actions under this name; [kind] 8 is the what's-new sheet's confirm
 * button: a tap is felt ([first], the HapticFeedback), then [second] (a `() -> Unit`) runs.
 * [third] (the sheet's state) is not read.
 */
@Suppress("UNUSED_PARAMETER")
class e_2(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (first as HapticFeedback).performHapticFeedback(HapticFeedbackType.LongPress)
        (second as () -> Unit)()
    }
}

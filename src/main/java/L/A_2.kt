package L

import androidx.compose.foundation.layout.WindowInsets

/** Bridge for the renamed `WindowInsets(left, top, right, bottom)` as the compiled form builds it with no argument: no insets. */
fun A_2(): WindowInsets = WindowInsets(0, 0, 0, 0)

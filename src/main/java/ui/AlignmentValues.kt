package ui

import androidx.compose.ui.Alignment

/** Bridge for the readable name `ui.AlignmentValues`: Alignment constants ([t0.c_2] under readable names). */
object AlignmentValues {
    @JvmField val start: Alignment.Horizontal = t0.c_2.y
}

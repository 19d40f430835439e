package app.ui.theme

import androidx.compose.ui.graphics.Color

/** Tint of the warning icon of a station with delays (the widgets use yellow for delays too). */
val DelaysColor = Color(0xFFFFC107)

/** Tint of the warning icon of a station with service changes. */
val ServiceChangesColor = Color(0xFFFF9800)

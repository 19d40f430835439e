package app.ui.theme

import androidx.compose.ui.graphics.Color

/** Tint of the warning icon of a station with delays (the widgets use yellow for delays too). */
val DelaysColor = Color(0xFFFFC107)

/** Tint of the warning icon of a station with service changes. */
val ServiceChangesColor = Color(0xFFFF9800)

/** Title of a station's service irregularities in a light theme (the widgets use it too). */
val ServiceIrregularitiesColor = Color(0xFFBA8E23)

/** Title of a station's service irregularities in a dark theme, lighter for contrast. */
val ServiceIrregularitiesDarkColor = Color(0xFFE0B84A)

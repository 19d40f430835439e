package app.route.ui

import androidx.compose.ui.graphics.Color
import app.model3.RouteStatus
import h0.color
import model.RouteCategory

/** The status colour that is too dark to read on a dark scheme. */
val StatusDefaultColor: Color = color(s6.a_2.d3)

/** What [StatusDefaultColor] becomes on a dark scheme. */
val StatusDarkColor: Color = color(s6.b_2.d)

/** A status's text colour: its section's colour in the line-status list, null where the section has none. */
val RouteStatus.textColor: Color?
    get() = RouteCategory.of(this).color?.let { color(it.a) }

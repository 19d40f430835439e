package app.route.ui

import androidx.compose.material3.Text

/** Headline of one row of the arrival notification sheet: the [minutes] before the train arrives. */
class StationDetailsRowFlag(val minutes: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (p1 as h0.o).emit { Text("$minutes min before arrival") }
        return Unit
    }
}

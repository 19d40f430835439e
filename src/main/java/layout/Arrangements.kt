package layout

import androidx.compose.foundation.layout.Arrangement

/** Bridge for the readable name `layout.Arrangements` ([L.i] under readable names). */
object Arrangements {
    @JvmField val top: Arrangement.Vertical = L.i.c
}

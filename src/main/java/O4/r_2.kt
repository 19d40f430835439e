package O4

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.mapbox.maps.extension.compose.MapAttributionScope

/** Bridge for the renamed Mapbox Compose `MapAttributionScope`. */
typealias r_2 = MapAttributionScope

/**
 * `MapAttributionScope.Attribution(modifier, contentPadding, alignment, iconColor, ...)` with its
 * `$default` mask (bit 0 modifier); the colour and dialog arguments have no stand-in.
 */
@Suppress("UNUSED_PARAMETER")
fun MapAttributionScope.a(
    modifier: Modifier?,
    contentPadding: PaddingValues?,
    alignment: Alignment?,
    iconColor: Long,
    dialog: Any?,
    telemetry: Any?,
    composer: h0.o,
    changed: Int,
    defaults: Int,
) = composer.emit { Attribution(if (defaults and 1 != 0) Modifier else modifier!!, contentPadding, alignment) }

package R4

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.mapbox.maps.extension.compose.MapLogoScope

/** Bridge for the renamed Mapbox Compose `MapLogoScope`. */
typealias b_2 = MapLogoScope

/** `MapLogoScope.Logo(modifier, contentPadding, alignment)` with its `$default` mask (bit 0 modifier, bit 2 alignment). */
fun MapLogoScope.a(modifier: Modifier?, contentPadding: PaddingValues?, alignment: Alignment?, composer: h0.o, changed: Int, defaults: Int) =
    composer.emit { Logo(if (defaults and 1 != 0) Modifier else modifier!!, contentPadding, if (defaults and 4 != 0) null else alignment) }

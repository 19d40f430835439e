package com.google.android.gms.internal.measurement

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.plugin.animation.CameraAnimationsPlugin
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * Bridge for the R8-merged holder `t1_2`. `l` is navigation-compose's `NavGraphBuilder.composable`
 * with its `$default` mask: bit 1 = arguments, bit 2 = deep links (the transitions are always the
 * defaults).
 */
object t1_2 {
    @JvmStatic
    fun l(
        builder: NavGraphBuilder,
        route: String,
        arguments: List<NamedNavArgument>?,
        deepLinks: List<NavDeepLink>?,
        content: Any,
        mask: Int,
    ) {
        builder.composable(
            route,
            if (mask and 2 != 0) emptyList() else arguments!!,
            if (mask and 4 != 0) emptyList() else deepLinks!!,
            content = p0.d.asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(content),
        )
    }

    // ---- subscription dialog (its feature pager) ----

    /**
     * foundation's `HorizontalPager(state, modifier, ..., pageContent)` as the subscription dialog
     * calls it: the slots between the modifier and the page content are left at their defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(
        state: androidx.compose.foundation.pager.PagerState, modifier: androidx.compose.ui.Modifier,
        contentPadding: Any?, pageSize: Any?, pageSpacing: Float, verticalAlignment: Any?, flingBehavior: Any?,
        reverseLayout: Boolean, key: Any?, nestedScroll: Any?, snapPosition: Any?, pageContent: Any,
        composer: h0.o, changed: Int,
    ) = composer.emit {
        androidx.compose.foundation.pager.HorizontalPager(
            state, modifier,
            pageContent = p0.d.asContent<@Composable androidx.compose.foundation.pager.PagerScope.(Int) -> Unit>(pageContent),
        )
    }

    // ---- station details ----

    /** The "accessible" icon of a station's direction headers (core icons: a check in a circle). */
    @JvmStatic fun x(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Filled.CheckCircle

    // ---- Mapbox camera (map view factory) ----

    /** `CameraAnimationsPlugin.easeTo(options, animationOptions)`. */
    @JvmStatic fun r(camera: CameraAnimationsPlugin, options: CameraOptions, animationOptions: MapAnimationOptions?) {
        camera.easeTo(options, animationOptions)
    }

    // ---- station UI (TransitUiKt) ----

    /** Cache of the Filled.Error vector that accessibilityStatus builds. */
    @JvmField var c: androidx.compose.ui.graphics.vector.ImageVector? = null
}

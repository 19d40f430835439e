package app.route.ui

import io.goodservice.theweekendest.R

/**
 * The launcher icons the app offers ("Change App Icon"). Each is shown by an activity alias of
 * MainActivity named `MainActivity` + [componentSuffix] + `Light` or `Dark`; the default icon for
 * a dark home screen is MainActivity itself. [activeIcon] and [inactiveIcon] are the light and
 * dark pictures the chooser shows.
 */
enum class AppIcon(
    @JvmField val label: String,
    @JvmField val componentSuffix: String,
    @JvmField val activeIcon: Int,
    @JvmField val inactiveIcon: Int,
) {
    DEFAULT("Default", "Default", R.drawable.app_icon_default_light, R.drawable.app_icon_default_dark),
    CLASSIC("Classic", "Classic", R.drawable.app_icon_classic_light, R.drawable.app_icon_classic_dark),
}

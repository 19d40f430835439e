package t2

import androidx.navigation.NavOptions
import androidx.navigation.navOptions

/** Bridge for the renamed `NavOptions` constructor (pop animations left out, as the compiled form passes none). */
fun D_2(
    singleTop: Boolean,
    restoreState: Boolean,
    popUpToId: Int,
    popUpToInclusive: Boolean,
    popUpToSaveState: Boolean,
    enterAnim: Int,
    exitAnim: Int,
): NavOptions = navOptions {
    launchSingleTop = singleTop
    this.restoreState = restoreState
    if (popUpToId != -1) {
        popUpTo(popUpToId) {
            inclusive = popUpToInclusive
            saveState = popUpToSaveState
        }
    }
    anim {
        enter = enterAnim
        exit = exitAnim
    }
}

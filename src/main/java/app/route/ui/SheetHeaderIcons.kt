package app.route.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

// The icons of StationContentLambda's icon buttons: the sheet headers' close buttons and the
// station screen's lone buttons.

/** The Settings sheet's close icon: the first cached lambda of the menu sheet (a "Close" icon). */
object SettingsSingletons {
    val icon get() = ComposableCacheThree.cachedLambda1
}

/** The Line Statuses sheet's close icon (the cached "Close" icon of ComposableCacheTwo). */
object LineStatusesSingletons {
    val icon get() = ComposableCacheTwo.cachedLambda1
}

/** The Starred sheet's close icon. */
object StarredSingletons {
    val icon: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = "Close") }
}

/** The station screen's back button icon. */
object StationNavSingletons {
    val icon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
}

/** The station screen's top bar close icon. */
object StationTopBarSingletons {
    val icon: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = "Close") }
}

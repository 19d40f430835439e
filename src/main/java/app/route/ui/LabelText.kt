/*
 * Factories that capture a string and return composable lambdas showing it as Text: as given, with
 * a fixed prefix, or cross-fading for one second when the captured text changes.
 */
package app.route.ui

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

fun LabelText(
    fixedText: String
): @Composable () -> Unit = {
    Text(fixedText)
}

fun FilterArrivalsLabel(
    stationName: String
): @Composable () -> Unit = {
    Text("Filter arrivals @ " + stationName)
}

fun GoToLabel(
    destination: String
): @Composable () -> Unit = {
    Text("Go to " + destination)
}

/**
 * Text that cross-fades over one second whenever [text] changes.
 */
fun CrossfadeLabel(
    text: String
): @Composable () -> Unit = {
    Crossfade(targetState = text, animationSpec = tween(durationMillis = 1000)) { current ->
        Text(current)
    }
}

package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import com.mapbox.maps.extension.compose.style.sources.GeoJSONData
import kotlinx.coroutines.CoroutineScope

/**
 * Moves the trains of new train data from where they were drawn to where they are: [progress]
 * runs from 0 to 1 over 2 seconds once [animatedData] holds [trainsData]; without animation it
 * jumps to 1.
 */
class TrainAnimationEffect(
    val trainsData: GeoJSONData,
    val animate: Boolean,
    val progress: Animatable<Float, *>,
    val animatedData: MutableState<GeoJSONData?>,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        progress.snapTo(0f)
        animatedData.value = trainsData
        if (animate) progress.animateTo(1f, tween(2_000)) else progress.snapTo(1f)
    }
}

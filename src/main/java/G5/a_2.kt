package G5

import com.mapbox.maps.plugin.gestures.GesturesSettings

/** Renamed Mapbox GesturesSettings.Builder; its short fields are the switches the callers set. */
class a_2 {
    private val builder = GesturesSettings.Builder()

    // rotate
    var a: Boolean by builder::rotateEnabled
    // scroll (pan)
    var c: Boolean by builder::scrollEnabled
    // simultaneous rotate and pinch-to-zoom
    var d: Boolean by builder::simultaneousRotateAndPinchToZoomEnabled
    // pitch
    var e: Boolean by builder::pitchEnabled
    // scroll deceleration
    var m: Boolean by builder::scrollDecelerationEnabled
    // pinch scroll
    var q: Boolean by builder::pinchScrollEnabled

    /** build() */
    fun a(): GesturesSettings = builder.build()
}

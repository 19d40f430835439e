package widget

/** No location can be had: the app may not use the device location. */
data object LocationUnavailable : Locatable

/** The device's location services are switched off. */
data object LocationOff : Locatable

/** No fresh fix came; [fix] is the last one the device knows, if any. */
data class LastKnownLocation(val fix: Located?) : Locatable

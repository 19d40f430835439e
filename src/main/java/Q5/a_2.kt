package Q5

/** Renamed Mapbox viewport completion listener: told whether a camera animation ran to its end. */
fun interface a_2 {
    fun a(isFinished: Boolean)
}

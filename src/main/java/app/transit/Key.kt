/*
 * Groups journey progress with route, width, density and night flag; equal when all match.
 */
package app.transit

data class Key(
  val progress: JourneyProgress,
  val routeId: String,
  val routeColor: Int,
  val widthPx: Int,
  val density: Float,
  val isNight: Boolean
)

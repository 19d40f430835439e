/*
 * Holds the stop indices to show plus a fade-in flag.
 */
package app.transit

data class VisibleStops(
  val stops : List<Int>,
  val fadesIn : Boolean,
)

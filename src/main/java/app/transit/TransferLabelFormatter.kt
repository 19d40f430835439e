/*
 * Turns a TransferTrip into a short label, checking the flags in order before falling back to
 * whole minutes.
 */
package app.transit

internal class TransferLabelFormatter(private val abbreviated : Boolean) : (Any?) -> Any {
  override fun invoke(objects : Any?) : Any {
    // Any other type, or null, throws ClassCastException here.
    val trip = objects as TransferTrip
    // Integer division truncates, so a diff of 150 gives 2; negative diffs become 0.
    val minutes = (trip.diff / 60).coerceAtLeast(0)
    val suffix = if (abbreviated) "" else " min"

    // A null flag counts as false.
    return when {
      trip.isCurrentTrip == true -> "You"
      trip.isDelayed == true -> "Delay"
      trip.isUnassigned == true -> "+~$minutes$suffix"
      else -> "+$minutes$suffix"
    }
  }
}

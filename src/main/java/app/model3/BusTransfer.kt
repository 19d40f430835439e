/*
 * Holds one bus transfer: a route plus airportConnection and sbs flags. The second constructor
 * takes the decoder's bitmask and runs the u7.c0.k check unless all three bits are set.
 */
package app.model3

@kotlinx.serialization.Serializable(with = BusTransferSerializer::class)
data class BusTransfer(
    val route: String,
    val airportConnection: Boolean,
    val sbs: Boolean
) {
    // Deserialization constructor: fails unless all three fields were decoded
    constructor(seen: Int, route: String?, airportConnection: Boolean, sbs: Boolean) : this(
        kotlin.run {
            if (7 != (seen and 7)) {
                u7.c0.k(seen, 7, BusTransferSerializer.c())
            }
            route!!
        },
        airportConnection,
        sbs
    )
}

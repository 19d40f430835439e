/*
 * Pairs a transfer name with its TransferMode. The second constructor runs the check when the mask
 * lacks bit 1 (name) or bit 2 (mode).
 */
package app.model3

@kotlinx.serialization.Serializable(with = ConnectionTransferSerializer::class)
data class ConnectionTransfer(
    val name: String,
    val mode: TransferMode
) {
    // Deserialization constructor: fails unless both fields were decoded
    constructor(seen: Int, name: String?, mode: TransferMode?) : this(
        kotlin.run {
            if (3 != (seen and 3)) {
                u7.c0.k(seen, 3, ConnectionTransferSerializer.c())
            }
            name!!
        },
        mode!!
    )

    companion object {
        // Indexed by field position. Slot 0 is null because the serializer writes name directly.
        val childSerializers: Array<z6.h_2?> = arrayOf(
            null,
            z6.a_2.c(z6.i.PUBLICATION) { TransferMode.serializer() }
        )
    }
}

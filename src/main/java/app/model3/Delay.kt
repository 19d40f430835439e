/*
 * Holds a delay description plus an optional list of affected stations. The second constructor
 * needs mask 3, so stationsAffected must have been decoded even when its value is null.
 */
package app.model3

@kotlinx.serialization.Serializable(with = DelaySerializer::class)
data class Delay(
    val description: String,
    val stationsAffected: List<String>?
) {
    // Deserialization constructor: fails unless both fields were decoded
    constructor(seen: Int, description: String?, stationsAffected: List<String>?) : this(
        kotlin.run {
            if (3 != (seen and 3)) {
                u7.c0.k(seen, 3, DelaySerializer.c())
            }
            description!!
        },
        stationsAffected
    )

    companion object {
        // Slot 0 is null because description is written directly.
        val childSerializers: Array<z6.h_2?> = arrayOf(
            null,
            z6.a_2.c(z6.i.PUBLICATION) { u7.d(u7.q0_2.a, 0) }
        )
    }
}

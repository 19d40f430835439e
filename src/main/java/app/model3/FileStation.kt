/*
 * Describes a station read from a file: names, borough, coordinates, bearing, daytime routes and a
 * string map named north. FileStationSerializer decodes it by passing a bitmask of decoded fields
 * to the secondary constructor. That constructor checks the mask, unwraps the nullable values and
 * casts the collections, then delegates to the primary constructor. The companion's
 * childSerializers supplies element serializers by index.
 */
package app.model3

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = FileStationSerializer::class)
data class FileStation(
    val name: String,
    val secondaryName: String? = null,
    val borough: Borough,
    val longitude: Double,
    val latitude: Double,
    val bearing: Double,
    val daytimeRoutes: List<String>,
    val north: Map<String, String>,
) {
    // Deserialization constructor for FileStationSerializer: fails unless every key but the
    // optional secondary_name was decoded.
    @Suppress("UNCHECKED_CAST")
    constructor(
        seen: Int, name: String?, secondaryName: String?, borough: Borough?, longitude: Double,
        latitude: Double, bearing: Double, daytimeRoutes: List<*>?, north: Map<*, *>?,
    ) : this(
        kotlin.run {
            // Bit i marks element i, and 0xFD clears only bit 1. So seen values of 0xFF or 0xFD
            // pass, while 0xFC, which lacks name's bit 0, reaches the call below.
            if (0xFD != (seen and 0xFD)) {
                u7.c0.k(seen, 0xFD, FileStationSerializer.c())
            }
            name!!
        },
        secondaryName, borough!!, longitude, latitude, bearing,
        daytimeRoutes as List<String>, north as Map<String, String>,
    )

    companion object {
        // Slots follow the element indices; only borough, daytime_routes and north need one.
        val childSerializers: Array<z6.h_2?> = arrayOf(
            null, null,
            z6.a_2.c(z6.i.PUBLICATION) { Borough.serializer() },
            null, null, null,
            z6.a_2.c(z6.i.PUBLICATION) { ListSerializer(String.serializer()) },
            z6.a_2.c(z6.i.PUBLICATION) { MapSerializer(String.serializer(), String.serializer()) },
        )
    }
}

/*
 * Reads the bundled station_details.json from the classpath and decodes it into a map from string
 * key to FileStation, ignoring unknown keys.
 */
package app.model2

import app.model3.FileStation
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class StationDetailsLoader {
    val serializer = Json { ignoreUnknownKeys = true }

    /**
     * If the resource is not found, the result is an empty map. Malformed JSON still throws from
     * decodeFromString.
     */
    fun loadStationDetails(): Map<String, FileStation> =
        StationDetailsLoader::class.java.getResource("/assets/station_details.json")?.readBytes()
            ?.let { serializer.decodeFromString(MapSerializer(String.serializer(), FileStation.serializer()), it.toString(Charsets.UTF_8)) }
            ?: emptyMap()
}

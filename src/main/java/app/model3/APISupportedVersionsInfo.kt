/*
 * Pairs a minimum version string with disabled build versions; its serializer takes the list
 * serializer from index 1 of the companion's lazy array.
 */
package app.model3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlin.LazyThreadSafetyMode

@Serializable(with = APISupportedVersionsInfoSerializer::class)
data class APISupportedVersionsInfo (
        val minimumVersion: String,
        val disabledBuildVersions: List<String>
) {
    /**
     * Splits on dots: "2.5" yields SemanticVersion(2, 5, 0); fewer than two pieces or a
     * non-numeric piece throws.
     */
    fun parseVersion(): SemanticVersion {
        val pieces = minimumVersion.split(".")
        return SemanticVersion(
                pieces[0].toInt(),
                pieces[1].toInt(),
                pieces.getOrNull(2)?.toInt() ?: 0,
        )
    }


    companion object {
        val `$childSerializers` = arrayOf<Lazy<KSerializer<*>>?>(null, lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) })

    }
}

package app.model3

import kotlinx.serialization.Serializable

/**
 * secondaryName has a default, so input may omit it and it becomes null.
 */
@Serializable
data class FileStation(
    val name: String,
    val secondaryName: String? = null,
    val borough: Borough,
    val longitude: Double,
    val latitude: Double,
    val bearing: Double,
    val daytimeRoutes: List<String>,
    val north: Map<String, String>,
)

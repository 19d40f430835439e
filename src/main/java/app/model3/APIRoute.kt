package app.model3

import kotlinx.serialization.Serializable

/**
 * Missing collections default to empty, but the nullable ones can still be decoded as an explicit
 * null.
 */
@Serializable
data class APIRoute(
    val id: String,
    val name: String,
    val color: String,
    val textColor: String?,
    val alternateName: String? = null,
    val status: RouteStatus,
    val delays: Map<*, *>? = emptyMap(),
    val serviceIrregularities: Map<*, *>? = emptyMap(),
    val serviceChanges: Map<*, *>? = emptyMap(),
    val actualRoutings: Map<*, *> = emptyMap(),
    val scheduledRoutings: Map<*, *> = emptyMap(),
    val trips: Map<*, *> = emptyMap(),
    val additionalTripsOnSharedTracks: List<*>? = emptyList()
)

/*
 * Routes keyed by string id plus a timestamp, encoded by ApiRoutesCollectionSerializer.
 */
package app.model3

import kotlinx.serialization.Serializable

@Serializable(with = ApiRoutesCollectionSerializer::class)
data class APIRoutesCollection(
    val routes: Map<String, APIRoute>,
    val timestamp: Long
)

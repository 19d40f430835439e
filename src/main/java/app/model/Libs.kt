/*
 * Serializable pair of a library list and a license map, stored under the fixed serial name
 * declared here.
 */
package app.model

import app.collections.LibraryList
import app.collections.LicenseMap
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.mikepenz.aboutlibraries.Libs")
data class Libs(
    val libraries: LibraryList,
    val licenses: LicenseMap
) {
    companion object
}

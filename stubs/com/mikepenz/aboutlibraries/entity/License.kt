// Stands in for AboutLibraries' License entity (com.mikepenz:aboutlibraries-core), which is not
// served here. Only what the app reads.
package com.mikepenz.aboutlibraries.entity

/** A licence; its text, when the library ships it. */
@kotlinx.serialization.Serializable
data class License(val name: String, val licenseContent: String?)

// Stands in for AboutLibraries' Library entity (com.mikepenz:aboutlibraries-core), which is not
// served here: a library of the licence screen with its licences. Only what the app reads.
package com.mikepenz.aboutlibraries.entity

/** A library shown on the licence screen, with its licences. */
@kotlinx.serialization.Serializable
data class Library(val name: String, val licenses: Set<License>)

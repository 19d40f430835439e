package Y5

/** Bridge for the renamed AboutLibraries `Library`. */
typealias i = com.mikepenz.aboutlibraries.entity.Library

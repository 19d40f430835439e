package Y5

/** Bridge for the renamed AboutLibraries `Library` (a stand-in in stubs/). */
typealias i = com.mikepenz.aboutlibraries.entity.Library

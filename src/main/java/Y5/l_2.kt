package Y5

/** Bridge for the renamed AboutLibraries `License` (a stand-in in stubs/). */
typealias l_2 = com.mikepenz.aboutlibraries.entity.License

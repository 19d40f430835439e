package Y5

/** Bridge for the renamed AboutLibraries `License`. */
typealias l_2 = com.mikepenz.aboutlibraries.entity.License

package Y5

/** Bridge for the renamed AboutLibraries `Funding`. */
typealias f_2 = com.mikepenz.aboutlibraries.entity.Funding

package Z5

/** Bridge for the renamed AboutLibraries `LibraryColors` (a stand-in in stubs/). */
typealias c_2 = com.mikepenz.aboutlibraries.ui.compose.LibraryColors

package Z5

/** Bridge for the renamed AboutLibraries `LibraryColors`. */
typealias a_2 = com.mikepenz.aboutlibraries.ui.compose.LibraryColors

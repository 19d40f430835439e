package Z5

/** Bridge for the renamed AboutLibraries `LibraryPadding`. */
typealias c_2 = com.mikepenz.aboutlibraries.ui.compose.LibraryPadding

package Z5

/** Bridge for the renamed AboutLibraries `LibraryTextStyles` (a stand-in in stubs/). */
typealias e_2 = com.mikepenz.aboutlibraries.ui.compose.LibraryTextStyles

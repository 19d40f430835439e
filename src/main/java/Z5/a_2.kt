package Z5

/** Bridge for the renamed AboutLibraries `LibraryPadding` (a stand-in in stubs/). */
typealias a_2 = com.mikepenz.aboutlibraries.ui.compose.LibraryPadding

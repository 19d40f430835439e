package Z5

/** Bridge for the renamed AboutLibraries `LibraryShapes` (a stand-in in stubs/). */
typealias d = com.mikepenz.aboutlibraries.ui.compose.LibraryShapes

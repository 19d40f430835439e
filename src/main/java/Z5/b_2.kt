package Z5

/** Bridge for the renamed AboutLibraries `LibraryDimensions` (a stand-in in stubs/). */
typealias b_2 = com.mikepenz.aboutlibraries.ui.compose.LibraryDimensions

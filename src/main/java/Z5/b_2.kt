package Z5

/** Bridge for the renamed AboutLibraries `LibraryDimensions`. */
typealias b_2 = com.mikepenz.aboutlibraries.ui.compose.LibraryDimensions

package Z5

/** Bridge for the renamed AboutLibraries `LibraryTextStyles`. */
typealias e_2 = com.mikepenz.aboutlibraries.ui.compose.LibraryTextStyles

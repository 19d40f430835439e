package app

/**
 * Bridge for the readable name the licence dialog's body holder gives AboutLibraries' colours
 * (`LibraryColors`, [Z5.a_2]), which it hands the library's dialog body.
 */
typealias ActionHandler = Z5.a_2

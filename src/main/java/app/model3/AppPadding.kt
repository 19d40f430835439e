package app.model3

/** Bridge for the readable name `app.model3.AppPadding`: AboutLibraries' library-row paddings ([Z5.c_2]). */
typealias AppPadding = Z5.c_2

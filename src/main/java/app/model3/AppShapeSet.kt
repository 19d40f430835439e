package app.model3

/** Bridge for the readable name `app.model3.AppShapeSet`: AboutLibraries' library-row shapes ([Z5.d]). */
typealias AppShapeSet = Z5.d

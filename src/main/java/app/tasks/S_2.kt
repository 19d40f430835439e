package app.tasks

/** Bridge for the type the compiled form gives `Composer.Empty` (a plain object). */
typealias S_2 = Any

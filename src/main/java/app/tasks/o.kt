package app.tasks

/** Bridge for `app.tasks.o`, the renamed composer under a second package (Kotlin callers only). */
typealias o = h0.o

package app.tasks

/** Bridge for the readable name of `CompositionLocal` as the compiled form holds it (read through `h0.o.k`). */
typealias N0_2 = Any

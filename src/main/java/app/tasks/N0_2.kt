package app.tasks

/** Bridge for the type the compiled form gives a composition local it reads through `h0.o.k` (a real CompositionLocal or a bridged one such as `e0.M_2.a`). */
typealias N0_2 = Any

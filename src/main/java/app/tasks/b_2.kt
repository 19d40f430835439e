package app.tasks

/** Bridge for `app.tasks.b_2`: the renamed runtime facade under a second package, the same as [h0.b_2]. */
typealias b_2 = h0.b_2

package app.layout

/** Bridge for the readable name `app.layout.Arrangements`: the same as [layout.Arrangements]. */
typealias Arrangements = layout.Arrangements

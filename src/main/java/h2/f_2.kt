package h2

/** Bridge for the renamed Glance `ColumnScope`. */
typealias f_2 = androidx.glance.layout.ColumnScope

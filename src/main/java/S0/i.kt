package S0

/** Bridge for the type of the renamed node factory [j_2.b]. */
typealias i = () -> Any

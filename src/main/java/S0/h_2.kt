package S0

/** Bridge for the type of the renamed node setters such as [j_2.j]. */
typealias h_2 = (Any, Any) -> Unit

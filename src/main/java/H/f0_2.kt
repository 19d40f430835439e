package H

/**
 * A compiled suspend lambda R8 merged with others, each kind its own body. Kind 7 is the station
 * screen's effect keyed on the station's name and id; it captures nothing and its body is not in
 * the tree, so it does nothing here. Other kinds join with their screens.
 */
class f0_2(val arity: Int, val completion: Any?, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}

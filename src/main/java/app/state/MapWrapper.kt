/*
 * Kind 0 wraps its argument, which must be a Map, in a StateMap, and any other kind returns it
 * unchanged.
 */
package app.state

class MapWrapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> StateMap(p0 as Map<*, *>)
            else -> p0
        }
    }

    companion object {
        val WRAP: MapWrapper = MapWrapper(0)
        val PASS_THROUGH: MapWrapper = MapWrapper(1)
    }
}

/*
 * Supplies a value on demand: kind 0 gives a new StateMap over an empty LinkedHashMap, and any
 * other kind gives null.
 */
package app.state

class MapFactory(val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val map = LinkedHashMap<Any?, Any?>()
                StateMap(map)
            }

            else -> null
        }
    }

    companion object {
        val NEW_MAP: MapFactory = MapFactory(0)
        val NULL_VALUE: MapFactory = MapFactory(1)
    }
}

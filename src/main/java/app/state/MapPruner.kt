/*
 * Kind 0 rebuilds the StateMap's map from its table and returns null if nothing remains, while
 * other kinds return the second argument unchanged.
 */
package app.state

class MapPruner(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p0: Any?, p1: Any?): Any? {
        return when (kind) {
            0 -> {
                p0 as StateHolder
                val stateMap = p1 as StateMap
                val map = stateMap.map
                // For a table with a→empty and b→{x=1}, key a is removed and b is set to {x=1}.
                // Map keys absent from the table stay.
                stateMap.table.forEach { k, v ->
                    val value = v.map()
                    if (value.isEmpty()) {
                        map.remove(k)
                    } else {
                        map[k] = value
                    }
                }
                map.takeIf { it.isNotEmpty() }
            }

            else -> p1
        }
    }

    companion object {
        val PRUNE_MAPS: MapPruner = MapPruner(0)
        val IDENTITY: MapPruner = MapPruner(1)
    }
}

/*
 * Looks a key up in values and falls back when the key is absent or maps to null.
 */
package app.billing

class LookupMapper(val kinda: Int, val values: Map<String, Any?>) : (String) -> Any {
    override operator fun invoke(it: String): Any {
        when (kinda) {
            // Kind 0 falls back to the key itself and any other kind to 0.0; a stored value of
            // another type throws ClassCastException at the cast.
            0 ->
                return (values[it] as String?) ?: it
            else ->
                return (values[it] as Double?) ?: 0.0
        }

    }

}

// Stand-in for AndroidX AppFunctions' AppFunctionData (not served here), under the renamed name
// m.f_2 and the shortened member names the app's factories call.
package m

/**
 * A typed bag of values for one object of the app-function schema, named by its [qualifiedName].
 * Values are kept by key exactly as they were set.
 */
class f_2 internal constructor(
    val qualifiedName: String,
    private val values: Map<String, Any?>,
) {
    /** The string under [key] (getStringOrNull). */
    fun o(key: String): String? = values[key] as String?

    /** The whole number under [key] (getLongOrNull). */
    fun k(key: String): Long? = (values[key] as Number?)?.toLong()

    /** The boolean under [key] (getBooleanOrNull). */
    fun e(key: String): Boolean? = values[key] as Boolean?

    /** The list of objects under [key] (getAppFunctionDataListOrNull). */
    @Suppress("UNCHECKED_CAST")
    fun d(key: String): List<f_2>? = values[key] as List<f_2>?

    /** The list of strings under [key] (getStringListOrNull). */
    @Suppress("UNCHECKED_CAST")
    fun n(key: String): List<String>? = values[key] as List<String>?

    override fun toString(): String = "$qualifiedName$values"

    /** Builder of an object of the type named [qualifiedName]. */
    class Builder(private val qualifiedName: String) {
        private val values = LinkedHashMap<String, Any?>()

        /** setString. */
        fun f(key: String, value: String) = apply { values[key] = value }

        /** setInt. */
        fun e(key: String, value: Int) = apply { values[key] = value }

        /** setBoolean. */
        fun d(key: String, value: Boolean) = apply { values[key] = value }

        /** setAppFunctionDataList. */
        fun c(key: String, value: List<f_2>) = apply { values[key] = value }

        /** setStringList. */
        fun g(key: String, value: List<String>) = apply { values[key] = value }

        /** build. */
        fun a(): f_2 = f_2(qualifiedName, LinkedHashMap(values))
    }
}

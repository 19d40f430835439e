// Stand-in for Mapbox bindgen's Value (a JSON-like value: null, Boolean, Long, Double, String, List or Map).
package com.mapbox.bindgen

/** Holds [contents] as a plain Kotlin value; equality and text follow the contents. */
open class Value(val contents: Any?) {
    override fun equals(other: Any?): Boolean = other is Value && other.contents == contents

    override fun hashCode(): Int = contents?.hashCode() ?: 0

    override fun toString(): String = when (val c = contents) {
        null -> "null"
        is String -> "\"$c\""
        is List<*> -> c.joinToString(",", "[", "]")
        is Map<*, *> -> c.entries.joinToString(",", "{", "}") { "\"${it.key}\":${it.value}" }
        else -> c.toString()
    }

    companion object {
        @JvmStatic fun valueOf(value: String): Value = Value(value)
        @JvmStatic fun valueOf(value: Long): Value = Value(value)
        @JvmStatic fun valueOf(value: Double): Value = Value(value)
        @JvmStatic fun valueOf(value: Boolean): Value = Value(value)
        @JvmStatic fun valueOf(value: List<Value>): Value = Value(value)
        @JvmStatic fun valueOf(value: HashMap<String, Value>): Value = Value(value)
        @JvmStatic fun nullValue(): Value = Value(null)
    }
}

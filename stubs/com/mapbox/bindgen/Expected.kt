// Stand-in for Mapbox bindgen's Expected: either a value or an error.
package com.mapbox.bindgen

/** Holds [value] or [error]; exactly one is set. */
class Expected<E, V> private constructor(val error: E?, val value: V?) {
    val isValue: Boolean get() = error == null
    val isError: Boolean get() = error != null

    /** Callback form used by listeners of an Expected result. */
    fun interface Action<T> {
        fun run(value: T)
    }

    companion object {
        @JvmStatic fun <E, V> value(value: V): Expected<E, V> = Expected(null, value)
        @JvmStatic fun <E, V> error(error: E): Expected<E, V> = Expected(error, null)
    }
}

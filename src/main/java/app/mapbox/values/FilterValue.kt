/*
 * Wraps a Mapbox bindgen Value as a filter, comparing and hashing by the wrapped Value alone;
 * INITIAL marks "no filter given", while NULL_VALUE is an explicit null.
 */
package app.mapbox.values

import com.mapbox.bindgen.Value

class FilterValue internal constructor(
    override val value: Value,
) : ValueHolder {
    constructor(expression: Expression) : this(expression as Value)

    /**
     * Uses equals, so any instance wrapping a Value equal to INITIAL's counts as unset, and
     * NULL_VALUE counts as set.
     */
    override val isSet: Boolean
        get() = this != INITIAL

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FilterValue) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "Filter(value=$value)"
    }

    companion object {
        val INITIAL: FilterValue = FilterValue(Value.valueOf("Filter.INITIAL"))
        val NULL_VALUE: FilterValue = FilterValue(Value.nullValue())
    }
}

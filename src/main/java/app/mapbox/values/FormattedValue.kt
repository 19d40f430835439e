/*
 * Holds a formatted-text Value for the ValueHolder contract, comparing and hashing by that Value;
 * INITIAL is the unset sentinel and NULL_VALUE an explicit null.
 */
package app.mapbox.values

import com.mapbox.bindgen.Value

class FormattedValue internal constructor(
    override val value: Value,
) : ValueHolder {
    /**
     * The cast throws ClassCastException at run time if the expression is not a Value.
     */
    constructor(expression: Expression) : this(expression as Value)

    /**
     * Compared by equals, not identity, so a copy of INITIAL's Value is also unset.
     */
    override val isSet: Boolean
        get() = this != INITIAL

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FormattedValue) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "FormattedValue(value=$value)"
    }

    companion object {
        val INITIAL: FormattedValue = FormattedValue(Value.valueOf("FormattedValue.INITIAL"))
        val NULL_VALUE: FormattedValue = FormattedValue(Value.nullValue())
    }
}

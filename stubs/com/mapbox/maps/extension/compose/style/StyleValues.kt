// Stand-in for the Mapbox Compose extension's style values (DoubleValue, LongValue, StringValue, BooleanValue, ColorValue, list values).
package com.mapbox.maps.extension.compose.style

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.mapbox.bindgen.Value
import com.mapbox.maps.extension.style.expressions.generated.Expression

/** A style property value; [value] is what the style would receive, printed as style JSON. */
abstract class StyleValue(val value: Value) {
    override fun equals(other: Any?) = other != null && other.javaClass == javaClass && (other as StyleValue).value == value
    override fun hashCode() = value.hashCode()
    override fun toString() = value.toString()
}

class DoubleValue(value: Value) : StyleValue(value) {
    constructor(number: Double) : this(Value(number))
    constructor(expression: Expression) : this(expression as Value)
}

class LongValue(value: Value) : StyleValue(value) {
    constructor(number: Long) : this(Value(number))
    constructor(expression: Expression) : this(expression as Value)
}

class StringValue(value: Value) : StyleValue(value) {
    constructor(text: String) : this(Value(text))
    constructor(expression: Expression) : this(expression as Value)
}

class BooleanValue(value: Value) : StyleValue(value) {
    constructor(flag: Boolean) : this(Value(flag))
    constructor(expression: Expression) : this(expression as Value)
}

/** A colour, kept as a "#aarrggbb" string or an expression. */
class ColorValue(value: Value) : StyleValue(value) {
    constructor(color: Color) : this(Value(String.format("#%08x", color.toArgb())))
    constructor(expression: Expression) : this(expression as Value)
}

class DoubleListValue(value: Value) : StyleValue(value) {
    constructor(numbers: List<Double>) : this(Value(numbers.map { Value(it) }))
    constructor(expression: Expression) : this(expression as Value)
}

class StringListValue(value: Value) : StyleValue(value) {
    constructor(texts: List<String>) : this(Value(texts.map { Value(it) }))
    constructor(expression: Expression) : this(expression as Value)
}

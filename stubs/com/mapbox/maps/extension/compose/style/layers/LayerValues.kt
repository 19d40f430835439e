// Stand-in for the Mapbox Compose extension's layer values (Filter, FormattedValue, ImageValue and keyword values).
package com.mapbox.maps.extension.compose.style.layers

import com.mapbox.bindgen.Value
import com.mapbox.maps.extension.compose.style.StyleValue
import com.mapbox.maps.extension.style.expressions.generated.Expression

/** A layer filter; [NULL_VALUE] removes the filter. */
open class Filter(value: Value) : StyleValue(value) {
    constructor(expression: Expression) : this(expression as Value)

    companion object {
        @JvmField val NULL_VALUE = Filter(Value.nullValue())
    }
}

/** Text of a symbol layer, as an expression. */
open class FormattedValue(value: Value) : StyleValue(value) {
    constructor(expression: Expression) : this(expression as Value)
}

/** Image name of a symbol layer, as an expression. */
open class ImageValue(value: Value) : StyleValue(value) {
    constructor(expression: Expression) : this(expression as Value)
}

/** A keyword value such as "visible" or "round". */
open class KeywordValue(keyword: String) : StyleValue(Value(keyword))

class VisibilityValue private constructor(keyword: String) : KeywordValue(keyword) {
    companion object {
        @JvmField val VISIBLE = VisibilityValue("visible")
        @JvmField val NONE = VisibilityValue("none")
    }
}

class LineCapValue private constructor(keyword: String) : KeywordValue(keyword) {
    companion object { @JvmField val ROUND = LineCapValue("round") }
}

class LineJoinValue private constructor(keyword: String) : KeywordValue(keyword) {
    companion object { @JvmField val ROUND = LineJoinValue("round") }
}

class SymbolPlacementValue private constructor(keyword: String) : KeywordValue(keyword) {
    companion object { @JvmField val LINE = SymbolPlacementValue("line") }
}

class IconRotationAlignmentValue private constructor(keyword: String) : KeywordValue(keyword) {
    companion object { @JvmField val MAP = IconRotationAlignmentValue("map") }
}

class TextJustifyValue private constructor(keyword: String) : KeywordValue(keyword) {
    companion object { @JvmField val AUTO = TextJustifyValue("auto") }
}

class TextAnchorValue private constructor(val keyword: String) {
    override fun toString() = "\"$keyword\""

    companion object {
        @JvmField val LEFT = TextAnchorValue("left")
        @JvmField val RIGHT = TextAnchorValue("right")
        @JvmField val TOP = TextAnchorValue("top")
        @JvmField val BOTTOM = TextAnchorValue("bottom")
        @JvmField val TOP_LEFT = TextAnchorValue("top-left")
        @JvmField val TOP_RIGHT = TextAnchorValue("top-right")
        @JvmField val BOTTOM_LEFT = TextAnchorValue("bottom-left")
        @JvmField val BOTTOM_RIGHT = TextAnchorValue("bottom-right")
    }
}

/** The anchors a label may try, in order. */
class TextVariableAnchorListValue(anchors: List<TextAnchorValue>) :
    StyleValue(Value(anchors.map { Value(it.keyword) }))

/*
 * Wraps an image Value compared and hashed by that Value, with INITIAL and NULL_VALUE as shared
 * instances; unlike its siblings, it has no ValueHolder contract and no isSet.
 */
package app.mapbox.values

import com.mapbox.bindgen.Value
import com.mapbox.maps.extension.style.expressions.generated.Expression

class ImageValue internal constructor(
    val value: Value,
) {
    constructor(expression: Expression) : this(expression as Value)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Instances of other classes, even holding an equal Value, are never equal.
        if (other !is ImageValue) return false

        if (value != other.value) return false

        return true
    }

    // The style image is always null, so it only contributes the multiplier
    override fun hashCode(): Int {
        return value.hashCode() * 31
    }

    override fun toString(): String {
        // The text always shows a null style image to match hashCode.
        return "ImageValue(value=$value, styleImage=null)"
    }

    companion object {
        val INITIAL: ImageValue = ImageValue(Value.valueOf("ImageValue.INITIAL"))
        val NULL_VALUE: ImageValue = ImageValue(Value.nullValue())
    }
}

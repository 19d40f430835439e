/*
 * Converts between sp and dp by handing two parallel lookup arrays to
 * SegmentCostFunction.interpolate, with toDp and toSp passing the arrays in opposite orders.
 * Equality, hashing and toString use array contents, so converters built from equal arrays compare
 * equal and share a hash code.
 */
package fontscale

import interpolation.SegmentCostFunction

class FontScaleConverter(val fromSpValues: FloatArray, val toDpValues: FloatArray) :
    SpDpConverter {
    init {
        // For example, lengths 3 and 3 pass, while lengths 3 and 2, or two empty arrays, throw
        // IllegalArgumentException.
        require(!(fromSpValues.size != toDpValues.size || fromSpValues.isEmpty())) {
            "Array lengths must match and be nonzero"
        }
    }

    override fun toDp(sp: Float): Float {
        return SegmentCostFunction.interpolate(sp, toDpValues, fromSpValues)
    }

    override fun toSp(dp: Float): Float {
        return SegmentCostFunction.interpolate(dp, fromSpValues, toDpValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null) {
            return false
        }
        if (other !is FontScaleConverter) {
            return false
        }
        return (fromSpValues.contentEquals(other.fromSpValues) &&
                toDpValues.contentEquals(other.toDpValues))
    }


    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return ("FontScaleConverter{"
                + "fromSpValues="
                + fromSpValues.contentToString()
                + ", toDpValues="
                + toDpValues.contentToString()
                + "}")
    }
}

package g4

import com.mapbox.maps.extension.style.expressions.generated.Expression

/** Bridge for the R8-merged holder `g4.b_2`: `H` is a Mapbox formatted text from a plain string. */
object b_2 {
    @JvmStatic
    fun H(text: String): Expression = Expression.literal(text)
}

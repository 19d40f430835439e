/*
 * Static one-letter wrappers over Mapbox style-expression factories, used to build filter and
 * styling expressions. Each forwards its arguments unchanged and holds no state, so results of D,
 * the literals and a0 nest inside the comparison, branching and interpolation calls.
 */
package G7

import com.mapbox.maps.extension.style.expressions.generated.Expression

/** Renamed Mapbox expression DSL functions (get, literals, comparisons, branching, interpolation). */
object d {
    @JvmStatic fun D(key: String): Expression = Expression.get(key)
    /**
     * The overloads keep literal types apart: a Long stays integral, a Double fractional, a String
     * text.
     */
    @JvmStatic fun N(value: Long): Expression = Expression.literal(value)
    @JvmStatic fun M(value: Double): Expression = Expression.literal(value)
    @JvmStatic fun O(value: String): Expression = Expression.literal(value)
    @JvmStatic fun C(left: Expression, right: Expression): Expression = Expression.eq(left, right)
    /**
     * True when the needle occurs in the haystack array or string.
     */
    @JvmStatic fun H(needle: Expression, haystack: Expression): Expression = Expression.inExpression(needle, haystack)
    @JvmStatic fun G(left: Expression, right: Expression): Expression = Expression.gt(left, right)
    @JvmStatic fun Q(expression: Expression): Expression = Expression.not(expression)
    @JvmStatic fun r(vararg expressions: Expression): Expression = Expression.all(*expressions)
    @JvmStatic fun s(vararg expressions: Expression): Expression = Expression.any(*expressions)
    /**
     * Arguments are condition, output pairs, then a fallback output.
     */
    @JvmStatic fun Y(vararg expressions: Expression): Expression = Expression.switchCase(*expressions)
    @JvmStatic fun P(vararg expressions: Expression): Expression = Expression.match(*expressions)
    /**
     * Arguments are the input, the output below the first stop, then stop, output pairs in
     * ascending order.
     */
    @JvmStatic fun X(vararg expressions: Expression): Expression = Expression.step(*expressions)
    /**
     * Usually called with L() first, then an input such as a0(), then stop, output pairs.
     */
    @JvmStatic fun I(vararg expressions: Expression): Expression = Expression.interpolate(*expressions)
    @JvmStatic fun L(): Expression = Expression.linear()
    @JvmStatic fun a0(): Expression = Expression.zoom()
    @JvmStatic fun T(vararg expressions: Expression): Expression = Expression.product(*expressions)
    @JvmStatic fun Z(expression: Expression): Expression = Expression.toColor(expression)
    @JvmStatic fun K(expression: Expression): Expression = Expression.length(expression)
    @JvmStatic fun x(vararg expressions: Expression): Expression = Expression.concat(*expressions)
    @JvmStatic fun B(expression: Expression): Expression = Expression.toString(expression)
    @JvmStatic fun W(input: Expression, start: Expression): Expression = Expression.slice(input, start)

    // ---- station details ----

    /** A Boolean state's value (R8 outlined the unboxing read). */
    @JvmStatic fun n(state: androidx.compose.runtime.State<*>): Boolean = state.value as Boolean
}

/*
 * Collects argument expressions in order and turns them into a Mapbox Expression with the given
 * operator, giving "match" special handling in build.
 */
package map.expression

import com.mapbox.bindgen.Value
import com.mapbox.maps.extension.style.expressions.generated.Expression

open class ExpressionBuilder(val operator: String) {
    val arguments = mutableListOf<Expression>()

    fun addExpression(expression: Expression) {
        arguments.add(expression)
    }

    /**
     * For a 'match' expression, unwraps ["literal", [...]] label groups (odd positions other
     * than the fallback) into plain array expressions.
     */

    fun build(): Expression {
        if (operator == "match") {
            // A fresh builder receives the rewritten arguments, so this builder's own list stays
            // unchanged and build can be called again.
            val builder = ExpressionBuilder("match")
            val last = arguments.size - 1
            arguments.forEachIndexed { index, e ->
                var expression = e
                // With four arguments (input, label, output, fallback), last is 3, so only index 1
                // is examined. Index 3 is odd but is left alone as the fallback.
                val isValueGroup = index % 2 == 1 && index != last
                if (isValueGroup) {
                    val value = expression.contents
                    @Suppress("UNCHECKED_CAST")
                    if (value is List<*> && (value as List<Value>).first()
                            .contents == "literal"
                    ) {
                        val literal = (value as List<Value>).last().contents
                        if (literal is List<*>)
                            expression =
                                Expression(literal as List<Value>)
                    }
                }
                builder.addExpression(expression)
            }
            return Expression(builder.operator, builder.arguments)
        }
        return Expression(operator, arguments)
    }
}

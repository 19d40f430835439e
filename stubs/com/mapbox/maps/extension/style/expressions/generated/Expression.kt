// Stand-in for Mapbox's style Expression and its builder functions: keeps the expression tree, prints as style JSON.
package com.mapbox.maps.extension.style.expressions.generated

import com.mapbox.bindgen.Value

/**
 * An expression is a [Value]: an operator call is the list [operator, arguments...]; a literal
 * number or string is the plain value; a literal list is ["literal", [...]].
 * toString() gives the style JSON, e.g. ["==",["get","id"],"A01"].
 */
open class Expression : Value {
    constructor(value: List<Value>) : super(value)
    constructor(operator: String, arguments: List<Expression>) : super(listOf<Value>(Value(operator)) + arguments)
    constructor(value: Long) : super(value)
    constructor(value: Double) : super(value)
    private constructor(raw: Any?, @Suppress("UNUSED_PARAMETER") literal: Boolean) : super(raw)

    /** Collects the arguments of one operator call. */
    open class ExpressionBuilder(val operator: String) {
        val arguments = mutableListOf<Expression>()

        fun addArgument(expression: Expression): ExpressionBuilder = apply { arguments.add(expression) }

        open fun build(): Expression = Expression(operator, arguments)
    }

    companion object {
        private fun call(operator: String, vararg arguments: Expression) = Expression(operator, arguments.toList())

        @JvmStatic fun literal(value: String): Expression = Expression(value, true)
        @JvmStatic fun literal(value: Long): Expression = Expression(value)
        @JvmStatic fun literal(value: Double): Expression = Expression(value)
        @JvmStatic fun literal(value: Boolean): Expression = Expression(value, true)

        /** A literal array, e.g. ["literal",["A","B"]]. */
        @JvmStatic fun literal(value: List<Any>): Expression =
            Expression(listOf(Value("literal"), Value(value.map { if (it is Value) it else Value(if (it is Int) it.toLong() else it) })))

        @JvmStatic fun get(key: String): Expression = call("get", literal(key))
        @JvmStatic fun get(key: Expression, obj: Expression): Expression = call("get", key, obj)
        @JvmStatic fun zoom(): Expression = call("zoom")
        @JvmStatic fun linear(): Expression = call("linear")
        @JvmStatic fun any(vararg expressions: Expression): Expression = call("any", *expressions)
        @JvmStatic fun all(vararg expressions: Expression): Expression = call("all", *expressions)
        @JvmStatic fun not(expression: Expression): Expression = call("!", expression)
        @JvmStatic fun eq(left: Expression, right: Expression): Expression = call("==", left, right)
        @JvmStatic fun gt(left: Expression, right: Expression): Expression = call(">", left, right)
        @JvmStatic fun inExpression(needle: String, haystack: Expression): Expression = call("in", literal(needle), haystack)
        @JvmStatic fun inExpression(needle: Expression, haystack: Expression): Expression = call("in", needle, haystack)
        @JvmStatic fun interpolate(vararg expressions: Expression): Expression = call("interpolate", *expressions)
        @JvmStatic fun step(vararg expressions: Expression): Expression = call("step", *expressions)
        @JvmStatic fun match(vararg expressions: Expression): Expression = call("match", *expressions)
        @JvmStatic fun switchCase(vararg expressions: Expression): Expression = call("case", *expressions)
        @JvmStatic fun coalesce(vararg expressions: Expression): Expression = call("coalesce", *expressions)
        @JvmStatic fun length(expression: Expression): Expression = call("length", expression)
        @JvmStatic fun concat(vararg expressions: Expression): Expression = call("concat", *expressions)
        @JvmStatic fun toString(expression: Expression): Expression = call("to-string", expression)
        @JvmStatic fun slice(input: Expression, start: Expression): Expression = call("slice", input, start)
        @JvmStatic fun product(vararg expressions: Expression): Expression = call("*", *expressions)
        @JvmStatic fun toColor(expression: Expression): Expression = call("to-color", expression)
    }
}

/*
 * A singleton zero-argument function that always returns null.
 */
package app.util.function

object EmptyProducer : () -> Any? {
    override fun invoke(): Any? = null
}

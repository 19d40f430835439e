/*
 * Calls content with the composer argument and 0, ignoring the scope and changed arguments.
 */
package app.transit2

class AnimatedVisibilityContent(
    @JvmField val content: p0.d,
    @JvmField val index: Int
) : M6.g_2<Any, Any, Any, Any> {
    override fun invoke(animatedVisibilityScope: Any, composer: Any, changed: Any): Any {
        // Both arms make the same call, so index never changes the result.
        when (index) {
            0 ->
                content.invoke(
                    composer as h0.o, 0
                )
            else ->
                content.invoke(
                    composer as h0.o, 0)
        }

        return Unit
    }
}

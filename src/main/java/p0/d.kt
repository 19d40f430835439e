package p0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Bridge for the renamed `ComposableLambdaImpl` (`p0.d(block, tracked, key)`). It delegates every
 * `invoke` to a real ComposableLambda, so the runtime can call it wherever a @Composable lambda is
 * expected and gets the real restart group, skipping and invalidation. The compiled-form block
 * receives the composer as an [h0.o]. It is also the readable-named [composable.ComposableLambda].
 */
open class d private constructor(@JvmField val lambda: ComposableLambda) : ComposableLambda by lambda, composable.ComposableLambda {
    constructor(block: Any, tracked: Boolean, key: Int) : this(composableLambdaInstance(key, tracked, BlockAdapter.of(block)))

    /**
     * For Kotlin callers: this lambda as a `@Composable () -> Unit`, `@Composable RowScope.() -> Unit`, ...
     * An unchecked generic cast is a plain checkcast; `x as @Composable RowScope.() -> Unit` is not
     * (Kotlin's arity check sees only the first FunctionN a ComposableLambda implements).
     */
    @Suppress("UNCHECKED_CAST")
    fun <F> content(): F = this as F

    /** The compiled form calls a holder with its own composer: `content.invoke(composer, changed)`. */
    fun invoke(c: h0.o, changed: Int): Any? = lambda.invoke(c.real, changed)

    /** As [invoke] with the lambda's receiver or first argument. */
    fun invoke(p1: Any?, c: h0.o, changed: Int): Any? = lambda.invoke(p1, c.real, changed)

    /** As [invoke] with two arguments. */
    fun invoke(p1: Any?, p2: Any?, c: h0.o, changed: Int): Any? = lambda.invoke(p1, p2, c.real, changed)

    /** For Kotlin callers: call it like a composable function. */
    @Composable
    @NonRestartableComposable
    fun Content() {
        invoke(currentComposer, 0)
    }

    override fun equals(other: Any?): Boolean = other is d && other.lambda == lambda
    override fun hashCode(): Int = lambda.hashCode()

    companion object {
        internal fun of(lambda: ComposableLambda): d = d(lambda)

        /** What a library bridge passes on as `content`: a ComposableLambda as is, a raw compiled-form block wrapped. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <F> asContent(block: Any): F = (if (block is ComposableLambda) block else BlockAdapter.of(block)) as F

        /** [asContent] for an optional slot. */
        @JvmStatic
        fun <F> asContentOrNull(block: Any?): F? = block?.let { asContent<F>(it) }
    }
}

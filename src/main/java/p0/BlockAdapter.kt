package p0

import androidx.compose.runtime.Composer

/**
 * Passes the real composer on to a compiled-form block as an [h0.o]. One class per arity:
 * ComposableLambdaImpl casts its block with Kotlin's arity-checked function cast, which reports the
 * first FunctionN a class implements. Equal when the blocks are equal (ComposableLambdaImpl.update
 * compares blocks).
 */
internal abstract class BlockAdapter(@JvmField val block: Any) {
    override fun equals(other: Any?): Boolean = other is BlockAdapter && other.javaClass == javaClass && other.block == block
    override fun hashCode(): Int = block.hashCode()

    companion object {
        fun of(block: Any): BlockAdapter = when (block) {
            is BlockAdapter -> block
            is Function2<*, *, *> -> BlockAdapter2(block)
            is Function3<*, *, *, *> -> BlockAdapter3(block)
            is Function4<*, *, *, *, *> -> BlockAdapter4(block)
            is Function5<*, *, *, *, *, *> -> BlockAdapter5(block)
            else -> throw IllegalArgumentException("not a compiled-form composable block: ${block.javaClass.name}")
        }
    }
}

@Suppress("UNCHECKED_CAST")
internal class BlockAdapter2(block: Any) : BlockAdapter(block), Function2<Composer, Int, Any?> {
    private val f = block as Function2<Any?, Any?, Any?>
    override fun invoke(c: Composer, changed: Int): Any? = f(h0.o(c), changed)
}

@Suppress("UNCHECKED_CAST")
internal class BlockAdapter3(block: Any) : BlockAdapter(block), Function3<Any?, Composer, Int, Any?> {
    private val f = block as Function3<Any?, Any?, Any?, Any?>
    override fun invoke(p1: Any?, c: Composer, changed: Int): Any? = f(p1, h0.o(c), changed)
}

@Suppress("UNCHECKED_CAST")
internal class BlockAdapter4(block: Any) : BlockAdapter(block), Function4<Any?, Any?, Composer, Int, Any?> {
    private val f = block as Function4<Any?, Any?, Any?, Any?, Any?>
    override fun invoke(p1: Any?, p2: Any?, c: Composer, changed: Int): Any? = f(p1, p2, h0.o(c), changed)
}

@Suppress("UNCHECKED_CAST")
internal class BlockAdapter5(block: Any) : BlockAdapter(block), Function5<Any?, Any?, Any?, Composer, Int, Any?> {
    private val f = block as Function5<Any?, Any?, Any?, Any?, Any?, Any?>
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, c: Composer, changed: Int): Any? = f(p1, p2, p3, h0.o(c), changed)
}

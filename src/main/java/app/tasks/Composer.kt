package app.tasks

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi

/**
 * Bridge for the readable composer name `app.tasks.Composer` (Java callers cast the composer they
 * receive to it). [h0.o] implements it, so the same wrapper of the real composer passes both casts;
 * each member forwards to the real composer under the name the compiled form gave it.
 */
@OptIn(InternalComposeApi::class)
interface Composer {
    /** The real composer of the current composition. */
    val real: androidx.compose.runtime.Composer

    val inserting: Boolean get() = real.inserting
    val compoundKeyHash: Int get() = real.compoundKeyHash
    val skipping: Boolean get() = real.skipping

    fun isSkipping(): Boolean = real.skipping
    fun skipToGroupEnd() = real.skipToGroupEnd()

    /** Stands where the compiled form skips the rest of the group (`S()`), so it skips to its end. */
    fun skipCurrentGroup() = real.skipToGroupEnd()

    fun startReplaceGroup(key: Int) = real.startReplaceGroup(key)
    fun startGroup(key: Int) = real.startReplaceGroup(key)

    /** `end(isNode)`: closes a node or a replace group. */
    fun end(isNode: Boolean) = if (isNode) real.endNode() else real.endReplaceGroup()
    fun endGroup(isNode: Boolean) = end(isNode)

    fun startRestartGroup(key: Int): Composer {
        real.startRestartGroup(key)
        return this
    }

    fun endRestartGroup(): m0_2? = real.endRestartGroup()?.let(::m0_2)

    fun rememberedValue(): Any? = real.rememberedValue()
    fun updateRememberedValue(value: Any?) = real.updateRememberedValue(value)
    fun nextSlot(): Any? = real.rememberedValue()
    fun updateSlot(value: Any?) = real.updateRememberedValue(value)

    fun changed(value: Any?): Boolean = real.changed(value)
    fun changedInstance(value: Any?): Boolean = real.changedInstance(value)

    fun consume(local: Any): Any? = h0.BridgedLocal.consume(real, local)
    fun currentLocals(): CompositionLocalMap = real.currentCompositionLocalMap

    fun startReusableNode() = real.startReusableNode()
    fun createNode(factory: Function0<*>) = real.createNode(factory)
    fun useNode() = real.useNode()
}

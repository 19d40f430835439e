package h0

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.currentComposer

/**
 * Bridge for the renamed composer `h0.o` (the runtime's ComposerImpl under its R8 member names).
 * `androidx.compose.runtime.Composer` is sealed, so this wraps the real composer and forwards every
 * group, slot, skipping, change and node call to it. It also carries the readable names that other
 * files use for the same composer ([app.tasks.UiComposer]), so one object passes every cast.
 */
@OptIn(InternalComposeApi::class)
class o(override val real: Composer) : app.tasks.UiComposer {
    /** `inserting`. */
    val O: Boolean get() = real.inserting

    /** `compoundKeyHash`. */
    val P: Int get() = real.compoundKeyHash

    /** `applier`. */
    val a_3: Applier<*> get() = real.applier

    /**
     * `reusing`: the compiled form writes `x = false` for disableReusing() and
     * `x = y >= 0` for enableReusing() (which itself tests the reusing group).
     */
    var x: Boolean
        get() = false
        set(value) = if (value) real.enableReusing() else real.disableReusing()

    /** `reusingGroup`, only read as `x = y >= 0`; enableReusing() makes the real test. */
    val y: Int get() = 0

    /**
     * `shouldExecute(parametersChanged, flags)` (arguments in the compiled form's order). The runtime
     * here predates it; without pausable composition it is `parametersChanged || !skipping`.
     */
    @Suppress("UNUSED_PARAMETER")
    fun P(flags: Int, parametersChanged: Boolean): Boolean = parametersChanged || !real.skipping

    fun A(): Boolean = real.defaultsInvalid
    fun C(): Boolean = real.skipping
    fun S() = real.skipToGroupEnd()
    fun U() = real.startDefaults()
    fun q() = real.endDefaults()
    fun Z(key: Int) = real.startReplaceGroup(key)
    fun a0(key: Int) = real.startReplaceableGroup(key)
    fun t() = real.endReplaceableGroup()

    /** R8 merged endReplaceGroup()/endNode() into one `end(isNode)`. */
    fun p(isNode: Boolean) = if (isNode) real.endNode() else real.endReplaceGroup()

    fun M(): Any? = real.rememberedValue()
    fun k0(value: Any?) = real.updateRememberedValue(value)
    fun g(value: Any?): Boolean = real.changed(value)
    fun i(value: Any?): Boolean = real.changedInstance(value)
    fun e(value: Int): Boolean = real.changed(value)
    fun h(value: Boolean): Boolean = real.changed(value)
    fun d(value: Float): Boolean = real.changed(value)
    fun f(value: Long): Boolean = real.changed(value)

    fun b0(key: Int): o {
        real.startRestartGroup(key)
        return this
    }

    fun u(): app.tasks.m0_2? = real.endRestartGroup()?.let { app.tasks.m0_2(it) }

    fun X() = real.startNode()
    fun d0() = real.startReusableNode()
    fun l(factory: Function0<*>) = real.createNode(factory)
    fun n0() = real.useNode()

    /** `apply(value, block)` on the current node. */
    fun <V, T> c(value: V, block: Function2<T, V, kotlin.Unit>) = real.apply(value, block)

    fun m(): CompositionLocalMap = real.currentCompositionLocalMap

    /** `consume`. Renamed locals whose value class is renamed too are [BridgedLocal]s. */
    fun k(local: Any): Any? = BridgedLocal.consume(real, local)

    /**
     * Runs real @Composable code with this composer. A @Composable lambda compiles to
     * `Function2<Composer, Int, Unit>`, so the cast is how a bridge (not @Composable) calls it.
     */
    fun emit(content: @Composable () -> kotlin.Unit) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> kotlin.Unit).invoke(real, 0)
    }

    /** Like [emit] for a value-returning composable call (`MaterialTheme.colorScheme`, ...). */
    fun <T> read(block: @Composable () -> T): T {
        @Suppress("UNCHECKED_CAST")
        return (block as (Composer, Int) -> T).invoke(real, 0)
    }

    companion object {
        /** For normal @Composable code that calls compiled-form functions: `fn(args, o.current, 0)`. */
        val current: o @Composable get() = o(currentComposer)

        /** The wrapper for a composer that a readable-named caller holds. */
        @JvmStatic
        fun of(composer: Any): o = composer as? o ?: o((composer as app.tasks.Composer).real)
    }
}

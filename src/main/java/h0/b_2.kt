package h0

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.CoroutineScope

/**
 * Bridge for the renamed runtime facade `h0.b_2` (R8 merged top-level functions of the runtime into
 * one class): node updates, state factories and effects. Effects run inside the current composition
 * through [o.emit]; the compiled-form effect blocks are passed on as they are.
 */
object b_2 {
    /** `Updater.set(value, setter)` as inlined into Layout/ReusableComposeNode. */
    @JvmStatic
    fun C(setter: Function2<*, *, *>, composer: o, value: Any?) {
        @Suppress("UNCHECKED_CAST")
        Updater<Any?>(composer.real).set(value, setter as Function2<Any?, Any?, Unit>)
    }

    /** `updateChangedFlags`. */
    @JvmStatic
    fun G(flags: Int): Int = RuntimeInternals.updateChangedFlags(flags)

    /** `invalidApplier()`: throws, the compiled form calls it when the applier has the wrong type. */
    @JvmStatic
    fun v() = RuntimeInternals.invalidApplier()

    /** `mutableStateOf(value)`. */
    @JvmStatic
    fun <T> x(value: T): androidx.compose.runtime.MutableState<T> = mutableStateOf(value)

    /** `derivedStateOf(calculation)`. */
    @JvmStatic
    fun <T> r(calculation: () -> T): State<T> = derivedStateOf(calculation)

    /** `rememberUpdatedState(value)`. */
    @JvmStatic
    fun <T> B(value: T, composer: o): State<T> = composer.read { rememberUpdatedState(value) }

    /** `LaunchedEffect(key1, block)`; the block is a compiled suspend lambda (scope, continuation). */
    @JvmStatic
    fun g(block: Function2<*, *, *>, composer: o, key1: Any?) {
        val effect: suspend CoroutineScope.() -> Unit = suspendBlock(block)
        composer.emit { LaunchedEffect(key1, effect) }
    }

    /** `LaunchedEffect(key1, key2, block)`. */
    @JvmStatic
    fun h(key1: Any?, key2: Any?, block: Function2<*, *, *>, composer: o) {
        val effect: suspend CoroutineScope.() -> Unit = suspendBlock(block)
        composer.emit { LaunchedEffect(key1, key2, effect) }
    }

    /** `DisposableEffect(key1, effect)`. */
    @JvmStatic
    fun c(key1: Any?, effect: Function1<*, *>, composer: o) {
        @Suppress("UNCHECKED_CAST")
        val block = effect as DisposableEffectScope.() -> DisposableEffectResult
        composer.emit { DisposableEffect(key1, block) }
    }

    /** `DisposableEffect(key1, key2, effect)`. */
    @JvmStatic
    fun d(key1: Any?, key2: Any?, effect: Function1<*, *>, composer: o) {
        @Suppress("UNCHECKED_CAST")
        val block = effect as DisposableEffectScope.() -> DisposableEffectResult
        composer.emit { DisposableEffect(key1, key2, block) }
    }

    /** `SideEffect(effect)`. */
    @JvmStatic
    fun k(effect: () -> Unit, composer: o) = composer.emit { SideEffect(effect) }

    /** `produceState(initialValue, producer)`; the producer is a compiled suspend lambda. */
    @JvmStatic
    fun <T> y(producer: Function2<*, *, *>, composer: o, initialValue: T): State<T> {
        val block: suspend ProduceStateScope<T>.() -> Unit = suspendBlock(producer)
        return composer.read { produceState(initialValue, block) }
    }

    /**
     * A compiled suspend lambda is a Function2(receiver, continuation); an unchecked generic cast hands it
     * on as a suspend function type without Kotlin's arity-checked function cast.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <F> suspendBlock(block: Any): F = block as F
}

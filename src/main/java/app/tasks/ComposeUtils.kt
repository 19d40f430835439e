package app.tasks

import androidx.compose.runtime.MutableState

/**
 * Bridge for the readable name `app.tasks.ComposeUtils`: runtime helpers under the names the
 * decompiled files gave them (`changedFlags` and `changedBits` are the same `updateChangedFlags`).
 */
object ComposeUtils {
    @JvmStatic fun updateChangedFlags(flags: Int): Int = h0.b_2.G(flags)
    @JvmStatic fun changedFlags(flags: Int): Int = h0.b_2.G(flags)
    @JvmStatic fun changedBits(flags: Int): Int = h0.b_2.G(flags)

    /** `Updater.set(value, setter)`. */
    @JvmStatic
    fun set(setter: Function2<*, *, *>, composer: Composer, value: Any?) = h0.b_2.C(setter, h0.o.of(composer), value)

    @JvmStatic fun <T> mutableStateOf(value: T): MutableState<T> = h0.b_2.x(value)
}

package B

/**
 * Bridge for an R8 outline of `Updater.set(compositeKeyHash, SetCompositeKeyHash)`, called after the
 * compiled form's own `inserting || rememberedValue() != hash` test: remember the hash, apply it.
 */
object F_2 {
    @JvmStatic
    fun t(value: Int, composer: h0.o, applied: Int, setter: Function2<*, *, *>) {
        composer.real.updateRememberedValue(value)
        @Suppress("UNCHECKED_CAST")
        composer.real.apply(applied, setter as Function2<Any?, Int, Unit>)
    }
}

package helpers

/** Bridge for the readable name `helpers.StringBuilderHelper`: `applyKeyHash` is the outlined set-composite-key-hash helper ([B.F_2.t]). */
object StringBuilderHelper {
    @JvmStatic
    fun applyKeyHash(value: Int, composer: app.tasks.Composer, applied: Int, setter: Function2<*, *, *>) = B.F_2.t(value, h0.o.of(composer), applied, setter)
}

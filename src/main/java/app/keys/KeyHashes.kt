package app.keys

/** Bridge for the readable name `app.keys.KeyHashes`: `update` sets a node's composite key hash ([B.F_2.t]). */
object KeyHashes {
    @JvmStatic fun update(value: Int, composer: app.tasks.Composer, applied: Int, setter: Function2<*, *, *>) =
        B.F_2.t(value, h0.o.of(composer), applied, setter)
}

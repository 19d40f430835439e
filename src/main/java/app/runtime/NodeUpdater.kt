package app.runtime

/** Bridge for the readable name `app.runtime.NodeUpdater`: `set(setter, composer, value)` is `Updater.set` ([h0.b_2.C]). */
object NodeUpdater {
    @JvmStatic fun set(setter: Function2<*, *, *>, composer: app.tasks.Composer, value: Any?) = h0.b_2.C(setter, h0.o.of(composer), value)
}

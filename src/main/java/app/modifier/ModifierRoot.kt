package app.modifier

/** Bridge for the readable name `app.modifier.ModifierRoot`: `instance` is the empty Modifier ([t0.q_2]). */
object ModifierRoot {
    @JvmField val instance: t0.q_2 = t0.q_2.a
}

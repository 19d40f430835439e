package t2

/**
 * Bridge for the renamed `NavOptionsBuilder` as the compiled form reads it: `b` launch single
 * top, `c` restore state, `d` pop-up-to destination id, `e` pop-up-to save state, `a` the
 * animations (`a` enter, `b` exit); the caller builds the options with [D_2].
 */
class E_2 {
    @JvmField var b = false
    @JvmField var c = false
    @JvmField var d = -1
    @JvmField var e = false
    @JvmField val a = Anim()

    /** The builder's `AnimBuilder`: -1 is no animation. */
    class Anim {
        @JvmField var a = -1
        @JvmField var b = -1
    }
}

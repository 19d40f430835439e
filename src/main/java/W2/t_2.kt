package W2

/**
 * Bridge for the R8-merged builder holder `W2.t_2`. Kind 13 is navigation's deep-link DSL builder:
 * `m` holds the `NavDeepLink.Builder` ([W1.p_2]) and `n` the URI pattern.
 */
class t_2(kind: Int) {
    @JvmField
    var m: Any? = if (kind == 13) W1.p_2() else null

    @JvmField
    var n: Any? = null
}

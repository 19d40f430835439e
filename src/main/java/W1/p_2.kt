package W1

/**
 * Bridge for the renamed `NavDeepLink.Builder`: the compiled form keeps the URI pattern in field
 * `n` and builds the link itself (`t2.t_2(builder.n)`).
 */
class p_2 {
    lateinit var n: String
}

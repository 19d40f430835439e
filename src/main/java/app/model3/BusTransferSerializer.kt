/*
 * Converts BusTransfer to and from field-indexed form. a writes route, airportConnection and sbs
 * as indices 0 to 2, then calls w. d reads indices from r until -1 and builds the object through
 * BusTransfer's mask-checking constructor. The names given to k in the descriptor must stay in
 * this same index order.
 */
package app.model3

object BusTransferSerializer : u7.D_2 {
    override val descriptor: s7.g_2 = u7.e0_2("io.goodservice.theweekendest.model.BusTransfer", this, 3).apply {
        k("route", false)
        k("airportConnection", false)
        k("sbs", false)
    }

    override fun a(encoder: w7.s_2, value: Any) {
        value as BusTransfer
        val serialDesc: s7.g_2 = descriptor
        val output = encoder.a(serialDesc)
        output.v(serialDesc, 0, value.route)
        output.c(serialDesc, 1, value.airportConnection)
        output.c(serialDesc, 2, value.sbs)
        output.w(serialDesc)
    }

    override fun b(): Array<q7.a_2> = arrayOf(
        u7.q0_2.a,
        u7.g_2.a,
        u7.g_2.a
    )

    override fun c(): s7.g_2 = descriptor

    override fun d(decoder: t7.b_2): Any {
        val serialDesc: s7.g_2 = descriptor
        val input = decoder.g(serialDesc)
        var route: String? = null
        // Each decoded field sets one bit: 1 for route, 2 for airportConnection, 4 for sbs. Only
        // BusTransfer's constructor reads the mask, and it expects 7.
        var seen = 0
        var airportConnection = false
        var sbs = false
        var loop = true
        while (loop) {
            val index: Int = input.r(serialDesc)
            if (index == -1) {
                loop = false
            } else if (index == 0) {
                route = input.c(serialDesc, 0)
                seen = seen or 1
            } else if (index == 1) {
                airportConnection = input.a(serialDesc, 1)
                seen = seen or 2
            } else {
                if (index != 2) {
                    // Any index other than -1 or 0 to 2 aborts decoding.
                    throw q7.j_2(index)
                }
                sbs = input.a(serialDesc, 2)
                seen = seen or 4
            }
        }
        input.e(serialDesc)
        return BusTransfer(seen, route, airportConnection, sbs)
    }
}

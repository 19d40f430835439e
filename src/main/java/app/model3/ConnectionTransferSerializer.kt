/*
 * Converts ConnectionTransfer by field index. a writes name at 0 and mode at 1, using the
 * TransferMode entry in ConnectionTransfer.childSerializers. d reads indices until -1 and sets one
 * bit per field before it calls the mask-checking constructor. b lists the per-field entries in
 * the same order.
 */
package app.model3

object ConnectionTransferSerializer : u7.D_2 {
    override val descriptor: s7.g_2 = u7.e0_2("io.goodservice.theweekendest.model.ConnectionTransfer", this, 2).apply {
        k("name", false)
        k("mode", false)
    }

    override fun a(encoder: w7.s_2, value: Any) {
        value as ConnectionTransfer
        val serialDesc: s7.g_2 = descriptor
        val output = encoder.a(serialDesc)
        val kSerializerArr: Array<z6.h_2?> = ConnectionTransfer.childSerializers
        output.v(serialDesc, 0, value.name)
        // The companion's array entry is read through value on each call, and the !! relies on
        // slot 1 being set.
        output.r(serialDesc, 1, kSerializerArr[1]!!.value as q7.a_2, value.mode)
        output.w(serialDesc)
    }

    override fun b(): Array<q7.a_2> {
        val kSerializerArr: Array<z6.h_2?> = ConnectionTransfer.childSerializers
        return arrayOf(u7.q0_2.a, kSerializerArr[1]!!.value as q7.a_2)
    }

    override fun c(): s7.g_2 = descriptor

    override fun d(decoder: t7.b_2): Any {
        val serialDesc: s7.g_2 = descriptor
        val input = decoder.g(serialDesc)
        val kSerializerArr: Array<z6.h_2?> = ConnectionTransfer.childSerializers
        var name: String? = null
        var flag = true
        var seen = 0
        var mode: TransferMode? = null
        while (flag) {
            val index: Int = input.r(serialDesc)
            if (index == -1) {
                flag = false
            } else if (index == 0) {
                name = input.c(serialDesc, 0)
                seen = seen or 1
            } else {
                // Only indices 0 and 1 are known; anything else throws q7.j_2.
                if (index != 1) {
                    throw q7.j_2(index)
                }
                mode = input.n(
                    serialDesc,
                    1,
                    kSerializerArr[1]!!.value as q7.a_2,
                    mode
                ) as TransferMode?
                seen = seen or 2
            }
        }
        input.e(serialDesc)
        // If mode never arrived, seen lacks bit 2. The constructor's check in its first argument
        // then runs before mode!! is evaluated.
        return ConnectionTransfer(seen, name, mode)
    }
}

/*
 * Converts Delay by field index: description at 0, and stationsAffected at 1 through the list
 * entry in Delay.childSerializers. Unlike ConnectionTransferSerializer, the list goes through q
 * when writing and t when reading. FileStationSerializer uses the same pair of calls for its
 * nullable secondary name.
 */
package app.model3

object DelaySerializer : u7.D_2 {
    override val descriptor: s7.g_2 = u7.e0_2("io.goodservice.theweekendest.model.Delay", this, 2).apply {
        k("description", false)
        k("stationsAffected", false)
    }

    override fun a(encoder: w7.s_2, value: Any) {
        value as Delay
        val serialDesc: s7.g_2 = descriptor
        val output = encoder.a(serialDesc)
        val kSerializerArr: Array<z6.h_2?> = Delay.childSerializers
        output.v(serialDesc, 0, value.description)
        output.q(
            serialDesc,
            1,
            kSerializerArr[1]!!.value as q7.a_2,
            value.stationsAffected
        )
        output.w(serialDesc)
    }

    override fun b(): Array<q7.a_2> {
        // The list entry is wrapped in a0.w here, just as FileStationSerializer wraps the entry
        // for its nullable field.
        val listSerializer = androidx.glance.appwidget.protobuf.a0.w(
            Delay.childSerializers[1]!!.value as q7.a_2
        )
        return arrayOf(u7.q0_2.a, listSerializer)
    }

    override fun c(): s7.g_2 = descriptor

    override fun d(decoder: t7.b_2): Any {
        val serialDesc: s7.g_2 = descriptor
        val input = decoder.g(serialDesc)
        val kSerializerArr: Array<z6.h_2?> = Delay.childSerializers
        var description: String? = null
        var flag = true
        var seen = 0
        var stationsAffected: List<String>? = null
        while (flag) {
            val index: Int = input.r(serialDesc)
            if (index == -1) {
                flag = false
            } else if (index == 0) {
                description = input.c(serialDesc, 0)
                seen = seen or 1
            } else {
                if (index != 1) {
                    throw q7.j_2(index)
                }
                // A decoded null still sets bit 2, so an explicit null satisfies the constructor
                // while a missing field does not.
                stationsAffected = input.t(
                    serialDesc,
                    1,
                    kSerializerArr[1]!!.value as q7.a_2,
                    stationsAffected
                ) as List<String>?
                seen = seen or 2
            }
        }
        input.e(serialDesc)
        return Delay(seen, description, stationsAffected)
    }
}

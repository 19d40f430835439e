/*
 * Converts FileStation by field index across eight fields. a writes them in order 0 to 7, and d
 * reads indices until -1. d then hands the values plus a bitmask to FileStation's mask-taking
 * constructor. Enum, list and map fields go through FileStation.childSerializers, whose slots 2, 6
 * and 7 must be set, while the three doubles use the u7.u_2.a entry directly. Only secondary_name
 * is declared with true as the second argument to k, and only that field is written conditionally.
 */
package app.model3

object FileStationSerializer : u7.D_2 {
    override val descriptor: s7.g_2 = u7.e0_2("io.goodservice.theweekendest.model.FileStation", this, 8).apply {
        // Serial names such as secondary_name and daytime_routes differ from the property names.
        // Matching is by position, so reordering these calls shifts every index.
        k("name", false)
        k("secondary_name", true)
        k("borough", false)
        k("longitude", false)
        k("latitude", false)
        k("bearing", false)
        k("daytime_routes", false)
        k("north", false)
    }

    override fun a(encoder: w7.s_2, value: Any) {
        value as FileStation
        val serialDesc: s7.g_2 = descriptor
        val output = encoder.a(serialDesc)
        val kSerializerArr: Array<z6.h_2?> = FileStation.childSerializers
        val str = value.name
        val str2 = value.secondaryName
        output.v(serialDesc, 0, str)
        // A null secondaryName is skipped unless output.x reports true for index 1; a non-null one
        // is always written.
        if (output.x(serialDesc, 1) || str2 != null) {
            output.q(serialDesc, 1, u7.q0_2.a, str2)
        }
        output.r(serialDesc, 2, kSerializerArr[2]!!.value as q7.a_2, value.borough)
        output.g(serialDesc, 3, value.longitude)
        output.g(serialDesc, 4, value.latitude)
        output.g(serialDesc, 5, value.bearing)
        output.r(serialDesc, 6, kSerializerArr[6]!!.value as q7.a_2, value.daytimeRoutes)
        output.r(serialDesc, 7, kSerializerArr[7]!!.value as q7.a_2, value.north)
        output.w(serialDesc)
    }

    override fun b(): Array<q7.a_2> {
        val kSerializerArr: Array<z6.h_2?> = FileStation.childSerializers
        return arrayOf(
            u7.q0_2.a,
            androidx.glance.appwidget.protobuf.a0.w(u7.q0_2.a),
            kSerializerArr[2]!!.value as q7.a_2,
            u7.u_2.a,
            u7.u_2.a,
            u7.u_2.a,
            kSerializerArr[6]!!.value as q7.a_2,
            kSerializerArr[7]!!.value as q7.a_2
        )
    }

    override fun c(): s7.g_2 = descriptor

    override fun d(decoder: t7.b_2): Any {
        val serialDesc: s7.g_2 = descriptor
        val input = decoder.g(serialDesc)
        val kSerializerArr: Array<z6.h_2?> = FileStation.childSerializers
        // Each local starts at null or 0.0 and keeps that value when its field is absent. The
        // mask, not the value, records whether the field was present.
        var north: Map<*, *>? = null
        var name: String? = null
        var secondaryName: String? = null
        var borough: Borough? = null
        var longitude = 0.0
        var latitude = 0.0
        var bearing = 0.0
        // Bits 1, 2, 4, 0x8, 0x10, 0x20, 0x40 and 0x80 follow indices 0 to 7. A full record
        // therefore gives 0xFF, and one without secondary_name gives 0xFD.
        var seen = 0
        var flag = true
        var daytimeRoutes: List<*>? = null
        while (flag) {
            val index: Int = input.r(serialDesc)
            when (index) {
                -1 -> flag = false
                0 -> {
                    name = input.c(serialDesc, 0)
                    seen = seen or 1
                }
                1 -> {
                    secondaryName = input.t(
                        serialDesc,
                        1,
                        u7.q0_2.a,
                        secondaryName
                    ) as String?
                    seen = seen or 2
                }
                2 -> {
                    // The previously decoded borough is passed back in as the last argument, as is
                    // done for daytimeRoutes and north.
                    borough = input.n(
                        serialDesc,
                        2,
                        kSerializerArr[2]!!.value as q7.a_2,
                        borough
                    ) as Borough?
                    seen = seen or 4
                }
                3 -> {
                    longitude = input.A(serialDesc, 3)
                    seen = seen or 0x8
                }
                4 -> {
                    latitude = input.A(serialDesc, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    bearing = input.A(serialDesc, 5)
                    seen = seen or 0x20
                }
                6 -> {
                    daytimeRoutes = input.n(
                        serialDesc,
                        6,
                        kSerializerArr[6]!!.value as q7.a_2,
                        daytimeRoutes
                    ) as List<*>?
                    seen = seen or 0x40
                }
                7 -> {
                    north = input.n(
                        serialDesc,
                        7,
                        kSerializerArr[7]!!.value as q7.a_2,
                        north
                    ) as Map<*, *>?
                    seen = seen or 0x80
                }
                else -> throw q7.j_2(index)
            }
        }
        input.e(serialDesc)
        // The list and map are passed as List<*> and Map<*, *>. Their element types come from the
        // childSerializers entries in slots 6 and 7.
        return FileStation(
            seen, name, secondaryName, borough, longitude, latitude, bearing,
            daytimeRoutes, north
        )
    }
}

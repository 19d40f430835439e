/*
 * Returns one value per caseIndex when invoked. The results are u7.c0.e calls over enum constants
 * and name arrays, u7.d calls, implementations looked up through G7.l_2.S, an e7.d over a
 * main-looper Handler, a d7.Z over a single-thread executor, or results of h0.b_2.x. The class
 * stores no results, so cases 19 and 20 create a new Handler or executor on every call.
 */
package app.model3

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appfunctions.internal.AggregatedAppFunctionInventory
import androidx.appfunctions.internal.SchemaAppFunctionInventory
import androidx.appfunctions.service.internal.AggregatedAppFunctionInvoker
import app.transit.AccessibilityLevel
import app.transit.RouteTransferSerializer
import app.transit.TransferTripSerializer
import java.util.concurrent.Executors

class LazySerializerFactory(val caseIndex: Int) : M6.a_2 {

    override fun invoke(): Any? = when (caseIndex) {
        // Each enum case passes a serial name, values(), one name per constant (five for Borough)
        // and a parallel array of nulls of the same length.
        0 -> u7.c0.e(
            "io.goodservice.theweekendest.model.Borough",
            Borough.values(),
            arrayOf("M", "Bk", "Bx", "Q", "SI"),
            arrayOf(null, null, null, null, null)
        )
        // Cases 1, 3, 6, 7 and 9 build the same u7.d call around u7.q0_2.a, the entry
        // BusTransferSerializer pairs with its String route.
        1 -> u7.d(u7.q0_2.a, 0)
        2 -> u7.F_2(
            u7.q0_2.a,
            u7.k0_2(Array<Double>::class, u7.k0_2(Double::class.javaObjectType.kotlin, u7.u_2.a)),
            1
        )
        3 -> u7.d(u7.q0_2.a, 0)
        4 -> u7.c0.e(
            "io.goodservice.theweekendest.model.Direction",
            Direction.values(),
            arrayOf("north", "south"),
            arrayOf(null, null)
        )
        5 -> u7.c0.e(
            "io.goodservice.theweekendest.model.RouteTransferDirection",
            RouteTransferDirection.values(),
            arrayOf("north", "south", "east", "west"),
            arrayOf(null, null, null, null)
        )
        6 -> u7.d(u7.q0_2.a, 0)
        7 -> u7.d(u7.q0_2.a, 0)
        8 -> u7.c0.e(
            "io.goodservice.theweekendest.model.ServiceIrregularityType",
            ServiceIrregularityType.values(),
            arrayOf("Slow", "LongHeadway"),
            arrayOf(null, null)
        )
        9 -> u7.d(u7.q0_2.a, 0)
        10 -> RouteTransferDirection.Companion.serializer()
        11 -> u7.d(TransferTripSerializer, 0)
        12 -> u7.d(RouteTransferSerializer, 0)
        13 -> u7.d(RouteTransferSerializer, 0)
        14 -> u7.c0.e(
            "io.goodservice.theweekendest.notification.AccessibilityStatus",
            AccessibilityLevel.values(),
            arrayOf("normal", "outages"),
            arrayOf(null, null)
        )
        15 -> run {
            // Cases 15 to 17 catch any Exception from the lookup and log it at debug level under
            // the AppFunctions tag. Case 15 falls back to a new n.l_2, while 16 and 17 return
            // null.
            try {
                G7.l_2.S(n.l_2::class.java, "", "Impl") as n.l_2
            } catch (e: Exception) {
                Log.d("AppFunctions", "Cannot find TranslatorSelectorImpl")
                n.l_2()
            }
        }
        16 -> run {
            try {
                G7.l_2.S(SchemaAppFunctionInventory::class.java, "\$", "_Impl") as SchemaAppFunctionInventory
            } catch (e: Exception) {
                Log.d("AppFunctions", "Cannot find SchemaAppFunctionInventory implementation")
                null
            }
        }
        17 -> run {
            try {
                G7.l_2.S(AggregatedAppFunctionInventory::class.java, "\$", "_Impl") as AggregatedAppFunctionInventory
            } catch (e: Exception) {
                Log.d("AppFunctions", "Cannot find AggregatedAppFunctionInventory implementation", e)
                null
            }
        }
        18 -> n.j_2.c.value ?: n.j_2.b.value
        19 -> e7.d(Handler(Looper.getMainLooper()), null, false)
        20 -> d7.Z(Executors.newSingleThreadExecutor())
        // Cases 21, 24 and 26 pass null. The rest, including any unlisted index, pass false.
        21 -> h0.b_2.x(null)
        22 -> h0.b_2.x(false)
        // Unlike cases 15 to 17, this lookup has no catch, so a failure propagates out of invoke.
        23 -> G7.l_2.S(AggregatedAppFunctionInvoker::class.java, "\$", "_Impl") as AggregatedAppFunctionInvoker
        24 -> h0.b_2.x(null)
        25 -> h0.b_2.x(false)
        26 -> h0.b_2.x(null)
        27 -> h0.b_2.x(false)
        28 -> h0.b_2.x(false)
        else -> h0.b_2.x(false)
    }
}

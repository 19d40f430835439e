/*
 * Turns a fixed integer index into one object: polymorphic serializers for the library
 * collections, a UI default value, a new view model, or composed serializers for transit model
 * types. The index is set once in param, and every invoke call re-runs the matching branch. Enum
 * branches pass a qualified type name, the constants, their serial names and an array of null
 * annotation slots to c0.e. Many branches then wrap such results or model serializers with F_2 and
 * d.
 */
package app.model

import androidx.glance.appwidget.protobuf.a0
import app.collections.LibraryList
import app.collections.LicenseMap
import app.ui.MainDefaults
import app.billing.TransitViewModel
import io.goodservice.theweekendest.model.ConnectionMode
import io.goodservice.theweekendest.model.Direction
import io.goodservice.theweekendest.model.DirectionDetail
import io.goodservice.theweekendest.model.DirectionItem
import io.goodservice.theweekendest.model.DirectionSummary
import io.goodservice.theweekendest.model.RouteDetail
import io.goodservice.theweekendest.model.RouteEntry
import io.goodservice.theweekendest.model.RouteStatus
import io.goodservice.theweekendest.model.ServiceChange
import io.goodservice.theweekendest.model.ServiceChangeDirection
import io.goodservice.theweekendest.model.StopDetail
import io.goodservice.theweekendest.model.StopLink
import io.goodservice.theweekendest.model.SummaryItem
import kotlinx.serialization.PolymorphicSerializer
import u7.F_2
import u7.K_2
import u7.P_2
import u7.c0
import u7.d
import u7.q0_2

// Supplies a serializer or value by index for lazily initialized properties.
class SerializerProvider(val param: Int) : () -> Any {
    override fun invoke(): Any {
        // Nothing is cached, so branches that call a constructor return a fresh instance on every
        // call; a caller that needs a single instance must keep the first result.
        return when (param) {
            // Indexes 0 and 2 build the same LibraryList polymorphic serializer, and 1, 3 and 4
            // all build the same LicenseMap one.
            0 -> PolymorphicSerializer(LibraryList::class)
            1 -> PolymorphicSerializer(LicenseMap::class)
            2 -> PolymorphicSerializer(LibraryList::class)
            3 -> PolymorphicSerializer(LicenseMap::class)
            4 -> PolymorphicSerializer(LicenseMap::class)
            5 -> MainDefaults.initialValue
            // A new TransitViewModel is constructed on each invoke, so two calls with index 6
            // never share a view model.
            6 -> TransitViewModel()
            7 -> F_2(q0_2.a, d(RouteEntry.serializer(), 0), 1)
            // The names array and the annotation array each hold nine entries and are given
            // alongside RouteStatus.values(), so adding or reordering a constant means updating
            // both arrays in the same order.
            8 -> c0.e(
                "io.goodservice.theweekendest.model.RouteStatus", RouteStatus.values(),
                arrayOf(
                    "Delay", "No Service", "Service Change", "Slow", "Not Good", "Good Service",
                    "Not Scheduled", "No Data", "Partial Service"
                ),
                arrayOf<Array<Annotation>?>(null, null, null, null, null, null, null, null, null)
            )
            // Indexes 9 through 14 each pair an enum built this way, from Direction or
            // ServiceChangeDirection, with a different second argument; only 9 wraps its
            // serializer in a0.w instead of d(..., 0).
            9 -> F_2(
                c0.e(
                    "io.goodservice.theweekendest.model.Direction", Direction.values(),
                    arrayOf("north", "south"), arrayOf<Array<Annotation>?>(null, null)
                ),
                a0.w(DirectionSummary.serializer()), 1
            )
            10 -> F_2(
                c0.e(
                    "io.goodservice.theweekendest.model.Direction", Direction.values(),
                    arrayOf("north", "south"), arrayOf<Array<Annotation>?>(null, null)
                ),
                d(DirectionDetail.serializer(), 0), 1
            )
            11 -> F_2(
                c0.e(
                    "io.goodservice.theweekendest.model.ServiceChangeDirection", ServiceChangeDirection.values(),
                    arrayOf("both", "north", "south"), arrayOf<Array<Annotation>?>(null, null, null)
                ),
                d(ServiceChange.serializer(), 0), 1
            )
            // Indexes 12 and 13 are identical, with d nested twice around q0_2.a.
            12 -> F_2(
                c0.e(
                    "io.goodservice.theweekendest.model.Direction", Direction.values(),
                    arrayOf("north", "south"), arrayOf<Array<Annotation>?>(null, null)
                ),
                d(d(q0_2.a, 0), 0), 1
            )
            13 -> F_2(
                c0.e(
                    "io.goodservice.theweekendest.model.Direction", Direction.values(),
                    arrayOf("north", "south"), arrayOf<Array<Annotation>?>(null, null)
                ),
                d(d(q0_2.a, 0), 0), 1
            )
            14 -> F_2(
                c0.e(
                    "io.goodservice.theweekendest.model.Direction", Direction.values(),
                    arrayOf("north", "south"), arrayOf<Array<Annotation>?>(null, null)
                ),
                d(DirectionItem.serializer(), 0), 1
            )
            // Indexes 15, 19 and 27 and the else branch all return d(q0_2.a, 0), so any unlisted
            // index, negative ones included, yields this same shape.
            15 -> d(q0_2.a, 0)
            // Unlike index 7, the RouteDetail serializer goes into F_2 directly rather than
            // through d.
            16 -> F_2(q0_2.a, RouteDetail.serializer(), 1)
            // Indexes 17 and 18 are identical: q0_2.a paired with the Direction enum wrapped in d.
            17 -> F_2(
                q0_2.a,
                d(
                    c0.e(
                        "io.goodservice.theweekendest.model.Direction", Direction.values(),
                        arrayOf("north", "south"), arrayOf<Array<Annotation>?>(null, null)
                    ), 0
                ), 1
            )
            18 -> F_2(
                q0_2.a,
                d(
                    c0.e(
                        "io.goodservice.theweekendest.model.Direction", Direction.values(),
                        arrayOf("north", "south"), arrayOf<Array<Annotation>?>(null, null)
                    ), 0
                ), 1
            )
            19 -> d(q0_2.a, 0)
            20 -> d(StopDetail.serializer(), 0)
            21 -> d(StopLink.serializer(), 0)
            22 -> d(SummaryItem.serializer(), 0)
            23 -> d(K_2.a, 0)
            24 -> F_2(q0_2.a, P_2.a, 1)
            25 -> {
                // The one q0_2.a value serves both as the first argument and, through a0.w, as the
                // second.
                val keySerializer = q0_2.a
                F_2(keySerializer, a0.w(keySerializer), 1)
            }
            // The same Direction enum construction as above, wrapped in d with no F_2 around it.
            26 -> d(
                c0.e(
                    "io.goodservice.theweekendest.model.Direction", Direction.values(),
                    arrayOf("north", "south"), arrayOf<Array<Annotation>?>(null, null)
                ), 0
            )
            27 -> d(q0_2.a, 0)
            // Five connection-mode names with five null slots, listed in the order they go with
            // ConnectionMode.values().
            28 -> c0.e(
                "io.goodservice.theweekendest.model.ConnectionMode", ConnectionMode.values(),
                arrayOf("bus", "plane", "ship", "subway", "train"),
                arrayOf<Array<Annotation>?>(null, null, null, null, null)
            )
            else -> d(q0_2.a, 0)
        }
    }
}

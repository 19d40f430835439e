/*
 * Packs many unrelated one-argument functions into one class. The id fixed at construction picks a
 * branch, and invoke casts p0 to the type that branch expects, so a mismatched argument throws
 * ClassCastException. Branches cover selectors for names, ids and sort keys, class lookups through
 * O2.u_2.z, and sheet and map gesture setup. Others build price text from an ISO 8601 billing
 * period or register JSON descriptor elements. Branches that configure a builder return Unit, and
 * any id without its own case goes to the final branch.
 */
package app.billing

import androidx.glance.appwidget.protobuf.a0
import app.display.DisplayRouteWithDepartureTimes
import app.display.DisplayStation
import app.duration.IsoDuration
import app.format.routeDisplayName
import app.model3.Route
import app.model3.Station2
import app.route.ui.ComposableLambdas
import app.route.ui.IndexedLambda
import app.route.ui.SheetPosition
import com.mapbox.maps.extension.compose.MapState
import u7.c0
import java.util.regex.Pattern

class SwitchLambda(val id: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? =
        when (id) {
            0 -> (p0 as DisplayStation).displayName
            1 -> {
                val kClass = p0 as T6.c_2
                var serializer: q7.a_2? = O2.u_2.z(kClass)
                if (serializer == null) {
                    // q7.d is tried only when O2.u_2.z gives null and c0.h accepts the class;
                    // otherwise the result stays null.
                    serializer = if (c0.h(kClass)) q7.d(kClass) else null
                }
                serializer
            }
            2 -> {
                val kClass = p0 as T6.c_2
                var serializer: q7.a_2? = O2.u_2.z(kClass)
                if (serializer == null) {
                    serializer = if (c0.h(kClass)) q7.d(kClass) else null
                }
                // Same lookup as id 1, but a found result is passed through a0.w, and a null
                // result is returned as null.
                if (serializer != null) a0.w(serializer) else null
            }
            3 -> {
                val builder = p0 as x6.x_2
                // With a value of 1000 the three positions become 800, 400 and 50.
                val height = builder.a
                // Sheet positions as a share of the available height
                builder.a(SheetPosition.Collapsed, height * 80 / 100.0f)
                builder.a(SheetPosition.PartiallyExpanded, height * 40 / 100.0f)
                builder.a(SheetPosition.Expanded, height * 5 / 100.0f)
                Unit
            }
            4 -> {
                val scope = p0 as N.i
                N.i.l(scope, ComposableLambdas.libraryHeader, 3)
                Unit
            }
            5 -> {
                val mapState = p0 as MapState
                val settingsBuilder = G5.a_2()
                settingsBuilder.a = false
                settingsBuilder.e = false
                settingsBuilder.d = false
                settingsBuilder.m = true
                val settings = settingsBuilder.a()
                mapState.gesturesSettings = settings
                Unit
            }
            6 -> "- " + (p0 as String)
            7 -> (p0 as DisplayRouteWithDepartureTimes).sortKey
            8 -> (p0 as DisplayRouteWithDepartureTimes).secondarySortKey
            9 -> {
                a1.r_2.g(p0 as a1.j_2, 0.0f)
                Unit
            }
            10 -> {
                a1.r_2.g(p0 as a1.j_2, 1.0f)
                Unit
            }
            // Ids 11 to 14 repeat ids 7 and 8 exactly: 11 and 13 give sortKey, 12 and 14 give
            // secondarySortKey.
            11 -> (p0 as DisplayRouteWithDepartureTimes).sortKey
            12 -> (p0 as DisplayRouteWithDepartureTimes).secondarySortKey
            13 -> (p0 as DisplayRouteWithDepartureTimes).sortKey
            14 -> (p0 as DisplayRouteWithDepartureTimes).secondarySortKey
            15 -> {
                // Id 15 only performs the cast, so its sole effect is to throw when p0 is not an
                // a3.h_2.
                p0 as a3.h_2
                Unit
            }
            16 -> {
                val text = p0 as String
                // The text is split on space, hyphen or en dash. When A6.q_2.d0 gives null, or
                // V6.r_2.P gives null for the first piece, the result is Integer.MAX_VALUE.
                val first = A6.q_2.d0(V6.k_2.m0(text, arrayOf(" ", "-", "\u2013"))) as String?
                first?.let { V6.r_2.P(it) } ?: Integer.MAX_VALUE
            }
            17 -> p0 as String
            18 -> {
                val pricingPhase = p0 as a3.f_2
                val formattedPrice = pricingPhase.a
                val billingPeriod = pricingPhase.b
                // Years, months, weeks and days must appear in that order, and any time part must
                // follow a T. This means "P" alone and "PT" also match, and every group is then
                // empty.
                val pattern = Pattern.compile("^P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?(?:T(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)S)?)?$")
                val matcher = pattern.matcher(billingPeriod)
                val match = if (!matcher.matches()) null else V6.g_2(matcher, billingPeriod)
                // A period that fails the pattern throws before any price text is built. For "P1M"
                // only group 2 is set, so every other field falls back to 0.
                if (match == null) {
                    throw IllegalArgumentException("Invalid ISO 8601 duration: " + billingPeriod)
                }
                val years = match.a()[1]
                val months = match.a()[2]
                val weeks = match.a()[3]
                val days = match.a()[4]
                val hours = match.a()[5]
                val minutes = match.a()[6]
                val seconds = match.a()[7]
                val duration = IsoDuration(
                    V6.r_2.P(years) ?: 0,
                    V6.r_2.P(months) ?: 0,
                    V6.r_2.P(weeks) ?: 0,
                    V6.r_2.P(days) ?: 0,
                    V6.r_2.P(hours) ?: 0,
                    V6.r_2.P(minutes) ?: 0,
                    V6.r_2.P(seconds) ?: 0
                )
                // Only the exact string "Free" takes the "Free for " form with a0.r given false.
                // Any other price is joined to the duration text by "/" with a0.r given true.
                when (formattedPrice) {
                    "Free" -> kotlin.jvm.internal.k_2.k("Free for ", a0.r(duration, false))
                    else -> kotlin.jvm.internal.k_2.u(formattedPrice, "/", a0.r(duration, true))
                }
            }
            19 -> {
                val jsonBuilder = p0 as v7.h_2
                jsonBuilder.a = true
                Unit
            }
            20 -> {
                val descriptorBuilder = p0 as s7.a_2
                // The five named elements are registered in this fixed order, each wrapping
                // IndexedLambda 7 through 11 in turn.
                descriptorBuilder.a("JsonPrimitive", v7.p_2(IndexedLambda(7)))
                descriptorBuilder.a("JsonNull", v7.p_2(IndexedLambda(8)))
                descriptorBuilder.a("JsonLiteral", v7.p_2(IndexedLambda(9)))
                descriptorBuilder.a("JsonObject", v7.p_2(IndexedLambda(10)))
                descriptorBuilder.a("JsonArray", v7.p_2(IndexedLambda(11)))
                Unit
            }
            21 -> {
                val entry = p0 as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as v7.m_2
                val builder = StringBuilder()
                // The builder gets whatever w7.v_2.a writes for the key, then ':' and the value's
                // string form.
                w7.v_2.a(builder, key)
                builder.append(':').append(value).toString()
            }
            22 -> (p0 as Station2).id
            23 -> (p0 as Station2).name
            // A missing short name becomes an empty string, so this selector never returns null.
            24 -> (p0 as Station2).shortName ?: ""
            25 -> {
                val route = p0 as Route
                // Same fallback as id 16, but the route display name is split on spaces only, so a
                // hyphen stays inside the first piece.
                val first = A6.q_2.d0(V6.k_2.m0(routeDisplayName(route), arrayOf(" "))) as String?
                first?.let { V6.r_2.P(it) } ?: Integer.MAX_VALUE
            }
            26 -> routeDisplayName(p0 as Route)
            27 -> (p0 as Route).id
            // Id 28 only checks the cast. Any id without a case, such as 29 or -1, reaches the
            // final branch, which needs a V6.g_2 and returns element 1 of its a() as a
            // CharSequence.
            28 -> {
                p0 as String
                Unit
            }
            else -> (p0 as V6.g_2).a()[1] as CharSequence
        }
}

/*
 * Renders the transfer contents of a trip stop in one of four shapes, chosen by kind. Kind 1 is
 * the outer call: it passes the modifier and a spacing of 4f twice to L.b_2.b. Its content lambda
 * wraps a new instance with the same data and kind 0. Kind 0 emits one route item per transfer,
 * then the bus transfer rows and the external connection rows. Kind 2 drops the route items, and
 * any other kind shows only the route items.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package app.route.ui

import app.display.DisplayTripStop
import app.transit2.busTransferRow
import app.transit2.externalConnectionRow
import app.transit2.routeItem

class StationFlowRowContent(val data: DisplayTripStop, val kind: Int) : M6.g_2<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.kind) {
            0 -> {
                val rowScope = p1 as L.O_2
                val composer = p2 as h0.o
                val changed = (p3 as Number).toInt()
                // The test holds only when bit 0x10 is set and bit 0x01 is clear. For example,
                // changed 0x10 passes, while 0x11 and 0x00 do not. Only then, and only if
                // composer.C() is true, is nothing emitted and composer.S() called instead.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.S()
                } else {
                    composer.Z(-2057216460)
                    // map is used only for its side effects, and the lists it builds are
                    // discarded. The Z/p pairs bracket the route loop and the bus loop separately,
                    // while external connections sit outside any pair.
                    this.data.transfers.map { r ->
                        routeItem(r.route, null, r.oneDirection, false, composer, 0, 10)
                    }
                    composer.p(false)
                    composer.Z(-2057210243)
                    this.data.busTransfers.map { busTransferRow(it, composer, 0) }
                    composer.p(false)
                    this.data.externalConnections.map { externalConnectionRow(it, composer, 0) }
                }
                return Unit
            }

            1 -> {
                val modifier = p1 as t0.t_2
                val composer = p2 as h0.o
                var changed = (p3 as Number).toInt()
                // If both bits of 0b110 are zero, 4 or 2 is OR-ed in depending on
                // composer.g(modifier), so the next test always sees one of them.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(modifier)) 4 else 2)
                }
                // Skipping needs bits 0x10 and 0x02 set and 0x01 clear. For example, 0x12 skips
                // when composer.C() is true, while 0x14 never skips.
                if ((changed and 0x13) == 18 && composer.C()) {
                    composer.S()
                } else {
                    val spacing = 4f
                    L.b_2.b(
                        modifier,
                        L.i.g(spacing),
                        L.i.g(spacing),
                        null,
                        0,
                        0,
                        p0.e_2.e(-1646831616, StationFlowRowContent(this.data, 0), composer),
                        composer,
                        (changed and 0xe) or 0x1801b0,
                        56
                    )
                }
                return Unit
            }

            2 -> {
                val rowScope = p1 as L.O_2
                val composer = p2 as h0.o
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.S()
                } else {
                    composer.Z(196437103)
                    // Unlike kind 0, only the bus loop is bracketed by Z/p here.
                    this.data.busTransfers.map { busTransferRow(it, composer, 0) }
                    composer.p(false)
                    this.data.externalConnections.map { externalConnectionRow(it, composer, 0) }
                }
                return Unit
            }

            else -> {
                val rowScope = p1 as L.O_2
                val composer = p2 as h0.o
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.S()
                } else {
                    this.data.transfers.map { r ->
                        routeItem(r.route, null, r.oneDirection, false, composer, 0, 10)
                    }
                }
                return Unit
            }
        }
    }
}

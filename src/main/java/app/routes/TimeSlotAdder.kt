/*
 * Does one of two things with offset, chosen by kind. Kind 0 appends up to two SlotEntry items, at
 * offset and offset + 1, to a TimeSlots receiver. Any other kind asks a TimeSlotProvider for its
 * value at offset. The secondary constructor always builds kind 0 and does not keep the scroller.
 */
package app.routes

import app.layout.TimeSlotProvider
import app.slots.SlotDefaults
import app.slots.SlotEntry
import app.slots.TimeSlots
import app.snapshot.ObservationScope
import kotlin.jvm.internal.Lambda

class TimeSlotAdder(
    val offset: Int,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    constructor(scroller: ItemScroller, offset: Int) : this(offset, 0)

    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            val slots = o as TimeSlots
            val snapshot = ObservationScope.current()
            val readObserver = snapshot?.readObserver()
            // Enters and immediately leaves the non-observed state of the current snapshot.
            ObservationScope.restore(snapshot, ObservationScope.makeCurrent(snapshot), readObserver)
            for (i in 0 until 2) {
                val slotIndex = offset + i
                val time = SlotDefaults.defaultTime
                val config = slots.config
                val anchor = config.anchor
                // Without an anchor in config, no entry is added for that index.
                if (anchor != null) {
                    slots.entries.add(SlotEntry(anchor, slotIndex, time, config.owner))
                }
            }
            Unit
        }
        else -> (o as TimeSlotProvider).valueAt(offset)
    }
}

package h7

import z6.A_2

abstract class b_2 {
  @JvmField
  var m: Array<d?>? = null

  @JvmField
  var n = 0

  @JvmField
  var o = 0

  @JvmField
  var p: x_2? = null

  // Takes a free slot, doubling the slot array when every slot is in use
  fun c(): d {
    var slot: d
    val counter: x_2?
    synchronized(this) {
      var slots = m
      // The slot array is made by e() on first use.
      if (slots == null) {
        slots = e()
        m = slots
      } else if (n >= slots.size) {
        // New entries after copyOf are null and are filled on demand by the scan below.
        slots = slots.copyOf(slots.size * 2)
        m = slots
      }
      // The scan resumes at the stored index and wraps to 0. It repeats until a(this) returns
      // true.
      var index = o
      do {
        var candidate = slots[index]
        if (candidate == null) {
          candidate = d()
          slots[index] = candidate
        }
        slot = candidate
        index++
        if (index >= slots.size) index = 0
      } while (!slot.a(this))
      o = index
      n++
      counter = p
    }
    // y is called after the lock is released.
    counter?.y(1)
    return slot
  }

  // Releases a slot and resumes the continuations it hands back
  fun i(slot: d) {
    val counter: x_2?
    val continuations: Array<D6.e_2?>
    synchronized(this) {
      n--
      counter = p
      // Once no slot is taken, the next scan starts at 0.
      if (n == 0) o = 0
      continuations = slot.b(this)
    }
    // Continuations are resumed outside the lock.
    for (continuation in continuations) {
      continuation?.resumeWith(A_2.a)
    }
    counter?.y(-1)
  }

  // Lazily creates the counter that tracks the number of taken slots
  fun j(): x_2 = synchronized(this) {
    var counter = p
    if (counter == null) {
      counter = x_2(1, Int.MAX_VALUE, f7.a_2.DROP_OLDEST)
      // A new counter is seeded with n so it matches the slots already taken.
      counter.g(n)
      p = counter
    }
    counter
  }

  abstract fun d(): d

  abstract fun e(): Array<d?>
}

/*
 * Keeps a context m, a capacity n and an overflow policy o, and fuses new requests into them. a
 * merges a request and either returns this unchanged or asks the subclass, through e, for a copy
 * with the merged values. i launches a coroutine that owns a channel built from these settings.
 * toString prints only the settings that differ from D6.l_2.m, -3 and SUSPEND.
 */
package h7

import d7.B_2
import d7.z_2
import f7.y
import app.tasks.o0_2
import z6.A_2

abstract class e_2(
  @JvmField
  val m: D6.k_2,
  @JvmField
  val n: Int,
  @JvmField
  val o: f7.a_2,
) : p_2 {

  final override fun a(context: D6.k_2, capacity: Int, overflow: f7.a_2): g7.i {
    val newContext = context.plus(m)
    var newCapacity = capacity
    var newOverflow = overflow
    // A suspending request merges its buffer with the current one
    if (overflow == f7.a_2.SUSPEND) {
      // With n 10 and capacity 5 the result is 15; a capacity of -3 or -2 takes n; and if n is -3
      // or -2, the requested capacity stays.
      if (n != -3) {
        if (capacity == -3) {
          newCapacity = n
        } else if (n != -2) {
          if (capacity == -2) {
            newCapacity = n
          } else {
            newCapacity = capacity + n
            // Any negative sum is clamped to Int.MAX_VALUE; for example, Int.MAX_VALUE plus 1
            // wraps negative and ends as Int.MAX_VALUE.
            if (newCapacity < 0) newCapacity = Int.MAX_VALUE
          }
        }
      }
      // A SUSPEND request keeps this instance's overflow policy instead of replacing it.
      newOverflow = o
    }
    // Returning this when nothing changed avoids building an identical instance.
    if (newContext == m && newCapacity == n && newOverflow == o) return this
    return e(newContext, newCapacity, newOverflow)
  }

  override fun b(collector: g7.j_2, continuation: D6.e_2): Any? {
    val result = B_2.j(o0_2(collector, this, null, 3), continuation)
    if (result === E6.a_2.COROUTINE_SUSPENDED) {
      return result
    }
    return A_2.a
  }

  open fun c(): String? = null

  open fun h(): g7.i? = null

  open fun i(scope: z_2): y {
    // An n of -3 becomes -2 for the channel, and other capacities pass through unchanged.
    val capacity = if (n == -3) -2 else n
    val block = Z4.g_2(this, null, 18)
    val channel = A6.r_2.a(capacity, 4, o)
    val context = B_2.x(scope, m)
    val coroutine = f7.v_2(context, channel)
    coroutine.f0(d7.A_2.ATOMIC, coroutine, block)
    return coroutine
  }

  override fun toString(): String {
    val list = ArrayList<String>(4)
    val name = c()
    if (name != null) {
      list.add(name)
    }
    if (m !== D6.l_2.m) {
      list.add("context=$m")
    }
    if (n != -3) {
      list.add("capacity=$n")
    }
    if (o != f7.a_2.SUSPEND) {
      list.add("onBufferOverflow=$o")
    }
    return javaClass.simpleName + "[" + list.joinToString(", ") + "]"
  }

  abstract fun d(scope: f7.w_2, continuation: D6.e_2): Any?

  abstract fun e(context: D6.k_2, capacity: Int, overflow: f7.a_2): e_2
}

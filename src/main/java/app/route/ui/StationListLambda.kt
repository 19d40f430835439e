/*
 * Renders one of eight list items chosen by caseIndex, each showing one of Strings.stopOne through
 * Strings.stopEight with a SocialLinkAction as its click handler. Each call casts p1 to
 * androidx.compose.foundation.lazy.a_2, takes the composer from p2 and the flags from p3, and may
 * call composer.S() instead of emitting. Otherwise it calls composer.Z(5004770) and then looks up
 * or rebuilds SocialLinkAction(listState, n). It calls composer.p(false), attaches the handler
 * through foundation.a_2.e, and emits the text with e0.C0_2.a. The index n equals caseIndex for 0
 * to 6 and is 7 for every other value.
 */
package app.route.ui

/**
 * List item bodies; [caseIndex] selects which item this instance renders.
 */
class StationListLambda(val listState: T0.d0_2, val caseIndex: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The branches differ only in the index given to SocialLinkAction and the Strings field. These
     * two are chosen separately, so keep them in step when adding or changing an item.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Values 0 to 6 map one-to-one. Any other value, such as 7, 9 or -1, takes the else branch
        // and behaves as index 7 with Strings.stopEight.
        when (caseIndex) {
            0 -> {
                // p1 is cast but not read further, so a value of any other type throws before the
                // composer is touched.
                p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as h0.o
                val changed = (p3 as Number).toInt()
                // The mask keeps bits 0x01 and 0x10 of p3. With changed = 18, 18 and 0x11 gives
                // 16, so composer.C() decides whether composer.S() replaces the item. With changed
                // = 17 the result is 17, so the item is always emitted.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.S()
                } else {
                    composer.Z(5004770)
                    // composer.i(listState) is stored in a val before composer.M() is read, so it
                    // runs on every pass that is not skipped. A true result alone forces a new
                    // handler even when M() returned a stored one.
                    val stateChanged = composer.i(listState)
                    var remembered = composer.M()
                    // Example: with stateChanged false and remembered not identical to h0.k_2.a,
                    // the stored handler is kept. Any other combination builds
                    // SocialLinkAction(listState, 0) and passes it to composer.k0.
                    if (stateChanged || remembered === h0.k_2.a) {
                        remembered = SocialLinkAction(listState, 0)
                        composer.k0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remembered as () -> Unit
                    // In every branch, this call must stay paired with the composer.Z(5004770)
                    // above.
                    composer.p(false)
                    // The handler is the third argument, with null second and 7 last, on the base
                    // t0.q_2.a. The text call then gets this modifier with 6 and 508 as its flags.
                    val itemModifier = androidx.compose.foundation.a_2.e(t0.q_2.a, null, onClick, 7)
                    e0.C0_2.a(Strings.stopOne, itemModifier, null, null, null, null, 0.0f, 0.0f, composer, 6, 508)
                }
            }

            1 -> {
                p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as h0.o
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.S()
                } else {
                    composer.Z(5004770)
                    val stateChanged = composer.i(listState)
                    var remembered = composer.M()
                    if (stateChanged || remembered === h0.k_2.a) {
                        remembered = SocialLinkAction(listState, 1)
                        composer.k0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remembered as () -> Unit
                    composer.p(false)
                    val itemModifier = androidx.compose.foundation.a_2.e(t0.q_2.a, null, onClick, 7)
                    e0.C0_2.a(Strings.stopTwo, itemModifier, null, null, null, null, 0.0f, 0.0f, composer, 6, 508)
                }
            }

            2 -> {
                p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as h0.o
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.S()
                } else {
                    composer.Z(5004770)
                    val stateChanged = composer.i(listState)
                    var remembered = composer.M()
                    if (stateChanged || remembered === h0.k_2.a) {
                        remembered = SocialLinkAction(listState, 2)
                        composer.k0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remembered as () -> Unit
                    composer.p(false)
                    val itemModifier = androidx.compose.foundation.a_2.e(t0.q_2.a, null, onClick, 7)
                    e0.C0_2.a(Strings.stopThree, itemModifier, null, null, null, null, 0.0f, 0.0f, composer, 6, 508)
                }
            }

            3 -> {
                p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as h0.o
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.S()
                } else {
                    composer.Z(5004770)
                    val stateChanged = composer.i(listState)
                    var remembered = composer.M()
                    if (stateChanged || remembered === h0.k_2.a) {
                        remembered = SocialLinkAction(listState, 3)
                        composer.k0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remembered as () -> Unit
                    composer.p(false)
                    val itemModifier = androidx.compose.foundation.a_2.e(t0.q_2.a, null, onClick, 7)
                    e0.C0_2.a(Strings.stopFour, itemModifier, null, null, null, null, 0.0f, 0.0f, composer, 6, 508)
                }
            }

            4 -> {
                p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as h0.o
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.S()
                } else {
                    composer.Z(5004770)
                    val stateChanged = composer.i(listState)
                    var remembered = composer.M()
                    if (stateChanged || remembered === h0.k_2.a) {
                        remembered = SocialLinkAction(listState, 4)
                        composer.k0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remembered as () -> Unit
                    composer.p(false)
                    val itemModifier = androidx.compose.foundation.a_2.e(t0.q_2.a, null, onClick, 7)
                    e0.C0_2.a(Strings.stopFive, itemModifier, null, null, null, null, 0.0f, 0.0f, composer, 6, 508)
                }
            }

            5 -> {
                p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as h0.o
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.S()
                } else {
                    composer.Z(5004770)
                    val stateChanged = composer.i(listState)
                    var remembered = composer.M()
                    if (stateChanged || remembered === h0.k_2.a) {
                        remembered = SocialLinkAction(listState, 5)
                        composer.k0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remembered as () -> Unit
                    composer.p(false)
                    val itemModifier = androidx.compose.foundation.a_2.e(t0.q_2.a, null, onClick, 7)
                    e0.C0_2.a(Strings.stopSix, itemModifier, null, null, null, null, 0.0f, 0.0f, composer, 6, 508)
                }
            }

            6 -> {
                p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as h0.o
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.S()
                } else {
                    composer.Z(5004770)
                    val stateChanged = composer.i(listState)
                    var remembered = composer.M()
                    if (stateChanged || remembered === h0.k_2.a) {
                        remembered = SocialLinkAction(listState, 6)
                        composer.k0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remembered as () -> Unit
                    composer.p(false)
                    val itemModifier = androidx.compose.foundation.a_2.e(t0.q_2.a, null, onClick, 7)
                    e0.C0_2.a(Strings.stopSeven, itemModifier, null, null, null, null, 0.0f, 0.0f, composer, 6, 508)
                }
            }

            else -> {
                p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as h0.o
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.S()
                } else {
                    composer.Z(5004770)
                    val stateChanged = composer.i(listState)
                    var remembered = composer.M()
                    if (stateChanged || remembered === h0.k_2.a) {
                        // The index 7 is fixed here, so caseIndex itself never reaches
                        // SocialLinkAction in this branch.
                        remembered = SocialLinkAction(listState, 7)
                        composer.k0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remembered as () -> Unit
                    composer.p(false)
                    val itemModifier = androidx.compose.foundation.a_2.e(t0.q_2.a, null, onClick, 7)
                    e0.C0_2.a(Strings.stopEight, itemModifier, null, null, null, null, 0.0f, 0.0f, composer, 6, 508)
                }
            }
        }
        // Unit is returned in every case, skipped or not.
        return Unit
    }
}

package I1

/** Bridge for the renamed `androidx.core.util.Consumer` (here of the activity's new intents). */
typealias a_2 = androidx.core.util.Consumer<Any?>

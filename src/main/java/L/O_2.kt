package L

/** Bridge for the renamed `FlowRowScope` type. */
@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
typealias O_2 = androidx.compose.foundation.layout.FlowRowScope

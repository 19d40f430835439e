package D

/** Bridge for the renamed `AnimatedContentScope` (the receiver of a navigation destination's content). */
typealias n_2 = androidx.compose.animation.AnimatedContentScope

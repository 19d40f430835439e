package h1

/** Bridge for the renamed `FontStyle` value class (`h1.o(1)` is Italic). */
typealias o = androidx.compose.ui.text.font.FontStyle

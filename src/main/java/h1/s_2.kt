package h1

import androidx.compose.ui.text.font.FontWeight

/** Bridge for the renamed `FontWeight.Companion` constants that files read (t SemiBold, u Bold, v ExtraBold). */
object s_2 {
    @JvmField val t: FontWeight = FontWeight.SemiBold
    @JvmField val u: FontWeight = FontWeight.Bold
    @JvmField val v: FontWeight = FontWeight.ExtraBold
}

package t0

import androidx.compose.ui.Alignment

/**
 * Bridge for the renamed `Alignment.Companion` constants. R8 named them in declaration order
 * (m TopStart ... A End); only the ones files read are here.
 */
object c_2 {
    @JvmField val m: Alignment = Alignment.TopStart
    @JvmField val p: Alignment = Alignment.CenterStart
    @JvmField val q: Alignment = Alignment.Center
    @JvmField val u: Alignment = Alignment.BottomEnd
    @JvmField val v: Alignment.Vertical = Alignment.Top
    @JvmField val w: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val y: Alignment.Horizontal = Alignment.Start
    @JvmField val z: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val A: Alignment.Horizontal = Alignment.End
}

package graphics

/** Bridge for the readable name `graphics.ColorValues`: `defaultFill` is Color.Black, packed (the icons' path fill). */
object ColorValues {
    @JvmField val defaultFill: Long = A0.r_2.b
}

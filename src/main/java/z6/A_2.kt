package z6

/** Bridge for the renamed `kotlin.Unit`: its instance, read as `z6.A_2.a` from Kotlin and Java. */
object A_2 {
    @JvmField val a: Unit = Unit
}

package material

/** Bridge for the readable name `material.MaterialDefaults`: `defaultSize` is AlertDialogDefaults' TonalElevation ([e0.a_2.a]). */
object MaterialDefaults {
    @JvmField val defaultSize: Float = e0.a_2.a
}

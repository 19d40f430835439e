package app.theme

/** Bridge for the readable name `app.theme.ThemeLocals`: `typography` is LocalTypography read as an [AppTypography]. */
object ThemeLocals {
    @JvmField val typography = material.LocalAppTypography.value
}

package d6

import androidx.compose.material3.Text

/**
 * Bridge for AboutLibraries' renamed library-row parts: a the name, b the version, c the
 * description, each a text line in the row's text style (the served AboutLibraries draws these
 * inside its row and has no public part of its own for them).
 */
object i {
    object a {
        @JvmStatic fun a(scope: Any, text: String, styles: Z5.e_2, colors: Z5.a_2, typography: e0.o3_2, composer: h0.o, changed: Int) =
            composer.emit { Text(text, style = styles.nameTextStyles ?: typography.h, maxLines = styles.nameMaxLines) }
    }

    object b {
        @JvmStatic fun e(
            scope: Any, text: String, styles: Z5.e_2, colors: Z5.a_2, typography: e0.o3_2, padding: Z5.c_2,
            dimensions: Z5.b_2, shapes: Z5.d, composer: h0.o, changed: Int,
        ) = composer.emit { Text(text, style = styles.versionTextStyle ?: typography.l, maxLines = styles.versionMaxLines) }
    }

    object c {
        @JvmStatic fun a(scope: Any, text: String, styles: Z5.e_2, colors: Z5.a_2, typography: e0.o3_2, composer: h0.o, changed: Int) =
            composer.emit { Text(text, style = styles.descriptionTextStyle ?: typography.k, maxLines = styles.descriptionMaxLines) }
    }
}

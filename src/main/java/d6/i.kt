package d6

import androidx.compose.foundation.layout.ColumnScope
import com.mikepenz.aboutlibraries.ui.compose.LibraryText

/**
 * Bridge for the renamed AboutLibraries library-row parts (a stand-in in stubs/): a the name, b the
 * version, c the description, each a text line of the row in the typography the caller passes.
 */
object i {
    object a {
        @JvmStatic fun a(scope: ColumnScope, text: String, styles: Z5.e_2, padding: Z5.a_2, typography: e0.o3_2, composer: h0.o, changed: Int) =
            composer.emit { scope.LibraryText(text, styles.nameTextStyle ?: typography.h) }
    }

    object b {
        @JvmStatic fun e(
            scope: ColumnScope, text: String, styles: Z5.e_2, padding: Z5.a_2, typography: e0.o3_2, colors: Z5.c_2,
            dimensions: Z5.b_2, shapes: Z5.d, composer: h0.o, changed: Int,
        ) = composer.emit { scope.LibraryText(text, typography.l) }
    }

    object c {
        @JvmStatic fun a(scope: ColumnScope, text: String, styles: Z5.e_2, padding: Z5.a_2, typography: e0.o3_2, composer: h0.o, changed: Int) =
            composer.emit { scope.LibraryText(text, typography.k) }
    }
}

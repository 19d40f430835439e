package d1

/** Bridge for the renamed `AnnotatedString` type. */
typealias g_2 = androidx.compose.ui.text.AnnotatedString

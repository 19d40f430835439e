package c

/** Bridge for the renamed `ManagedActivityResultLauncher` of a permission request. */
typealias g_2 = androidx.activity.compose.ManagedActivityResultLauncher<String, Boolean>

@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package e0

/** Bridge for the renamed material3 `ExposedDropdownMenuBoxScope`. */
typealias m0_2 = androidx.compose.material3.ExposedDropdownMenuBoxScope

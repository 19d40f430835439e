@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.sheet

/** Bridge for the readable name of material3's `SheetState`. */
typealias SheetState = androidx.compose.material3.SheetState

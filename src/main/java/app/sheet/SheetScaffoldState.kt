@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.sheet

/** Bridge for the readable name of material3's `BottomSheetScaffoldState`. */
typealias SheetScaffoldState = androidx.compose.material3.BottomSheetScaffoldState

package z0

import androidx.compose.ui.geometry.Size

/** Bridge for the renamed `Size`, boxed from its packed value (width bits high, height bits low). */
fun e_2(packed: Long): Size = Size(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

// Stand-in for Mapbox maps' cameraOptions { } builder function.
package com.mapbox.maps.dsl

import com.mapbox.maps.CameraOptions

fun cameraOptions(block: CameraOptions.Builder.() -> Unit): CameraOptions = CameraOptions.Builder().apply(block).build()

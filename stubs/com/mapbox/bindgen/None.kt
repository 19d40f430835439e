// Stand-in for Mapbox bindgen's None (the empty result of an operation).
package com.mapbox.bindgen

/** The single empty result. */
class None private constructor() {
    companion object {
        @JvmStatic fun getInstance(): None = INSTANCE
        private val INSTANCE = None()
    }
}

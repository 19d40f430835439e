// Stand-in for Mapbox common's LocationProviderRequest, IntervalSettings and AccuracyLevel.
package com.mapbox.common.location

enum class AccuracyLevel { PASSIVE, LOW, MEDIUM, HIGH, HIGHEST }

/** Update intervals in milliseconds. */
class IntervalSettings(val interval: Long?, val minimumInterval: Long?, val maximumInterval: Long?) {
    class Builder {
        private var interval: Long? = null
        private var minimumInterval: Long? = null
        private var maximumInterval: Long? = null
        fun interval(value: Long) = apply { interval = value }
        fun minimumInterval(value: Long) = apply { minimumInterval = value }
        fun maximumInterval(value: Long) = apply { maximumInterval = value }
        fun build() = IntervalSettings(interval, minimumInterval, maximumInterval)
    }
}

/** What a location provider is asked for; the stand-in only keeps it. */
class LocationProviderRequest(val interval: IntervalSettings?, val displacement: Float?, val accuracy: AccuracyLevel?) {
    class Builder {
        private var interval: IntervalSettings? = null
        private var displacement: Float? = null
        private var accuracy: AccuracyLevel? = null
        fun interval(value: IntervalSettings) = apply { interval = value }
        fun displacement(value: Float) = apply { displacement = value }
        fun accuracy(value: AccuracyLevel) = apply { accuracy = value }
        fun build() = LocationProviderRequest(interval, displacement, accuracy)
    }
}

// Stand-in for Mapbox maps' coroutine extensions on MapboxMap (event flows, awaitCameraForCoordinates).
package com.mapbox.maps.coroutine

import com.mapbox.geojson.Point
import com.mapbox.maps.*
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Computes the fit at once and never suspends, unlike the library, which waits for the map to give
 * its result.
 */
suspend fun MapboxMap.awaitCameraForCoordinates(coordinates: List<Point>, camera: CameraOptions): CameraOptions =
    cameraForCoordinates(coordinates, camera)

val MapboxMap.cameraChangedEvents: Flow<CameraChanged> get() = events.filterIsInstance()
val MapboxMap.cameraChangedCoalescedEvents: Flow<CameraChangedCoalesced> get() = events.filterIsInstance()
val MapboxMap.mapLoadedEvents: Flow<MapLoaded> get() = events.filterIsInstance()
val MapboxMap.mapLoadingErrorEvents: Flow<MapLoadingError> get() = events.filterIsInstance()
val MapboxMap.styleLoadedEvents: Flow<StyleLoaded> get() = events.filterIsInstance()
val MapboxMap.styleDataLoadedEvents: Flow<StyleDataLoaded> get() = events.filterIsInstance()
val MapboxMap.mapIdleEvents: Flow<MapIdle> get() = events.filterIsInstance()
val MapboxMap.sourceAddedEvents: Flow<SourceAdded> get() = events.filterIsInstance()
val MapboxMap.sourceRemovedEvents: Flow<SourceRemoved> get() = events.filterIsInstance()
val MapboxMap.sourceDataLoadedEvents: Flow<SourceDataLoaded> get() = events.filterIsInstance()
val MapboxMap.styleImageMissingEvents: Flow<StyleImageMissing> get() = events.filterIsInstance()
val MapboxMap.styleImageRemoveUnusedEvents: Flow<StyleImageRemoveUnused> get() = events.filterIsInstance()
val MapboxMap.renderFrameStartedEvents: Flow<RenderFrameStarted> get() = events.filterIsInstance()
val MapboxMap.renderFrameFinishedEvents: Flow<RenderFrameFinished> get() = events.filterIsInstance()
val MapboxMap.resourceRequestEvents: Flow<ResourceRequest> get() = events.filterIsInstance()

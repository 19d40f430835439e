// Stand-in for the other Mapbox maps event types (map / style / source / render events).
package com.mapbox.maps

/** The map finished loading. */
class MapLoaded
/** The map failed to load [message]. */
class MapLoadingError(val message: String)
/** The style finished loading. */
class StyleLoaded
/** The map went idle after a change. */
class MapIdle
/** Source [sourceId] was added. */
class SourceAdded(val sourceId: String)
/** Source [sourceId] was removed. */
class SourceRemoved(val sourceId: String)
/** Data of source [sourceId] was loaded. */
class SourceDataLoaded(val sourceId: String)
/** A layer asked for image [imageId] that the style lacks. */
class StyleImageMissing(val imageId: String)
/** Image [imageId] is no longer used. */
class StyleImageRemoveUnused(val imageId: String)
/** A frame started rendering. */
class RenderFrameStarted
/** A frame finished rendering. */
class RenderFrameFinished
/** A resource [url] was requested. */
class ResourceRequest(val url: String)

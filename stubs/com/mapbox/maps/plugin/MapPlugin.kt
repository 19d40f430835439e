// Stand-in for Mapbox maps' MapPlugin (the base type of map plugins; the stand-in has none).
package com.mapbox.maps.plugin

/** A map plugin. */
interface MapPlugin

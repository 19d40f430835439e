// Stand-in for Mapbox maps' StyleDataLoadedType.
package com.mapbox.maps;

/** Parts of a style, in load order. */
public enum StyleDataLoadedType {
    STYLE,
    SPRITE,
    SOURCES
}

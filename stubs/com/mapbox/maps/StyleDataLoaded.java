// Stand-in for Mapbox maps' StyleDataLoaded event (one part of the style is loaded).
package com.mapbox.maps;

/** Which part of the style was loaded. */
public final class StyleDataLoaded {
    private final StyleDataLoadedType type;

    public StyleDataLoaded(StyleDataLoadedType type) {
        this.type = type;
    }

    public StyleDataLoadedType getType() {
        return type;
    }
}

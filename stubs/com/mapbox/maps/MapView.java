// Stand-in for Mapbox maps' MapView: an empty view that owns one stand-in MapboxMap.
package com.mapbox.maps;

import android.content.Context;
import android.widget.FrameLayout;

/** Draws nothing; its MapboxMap holds what the app sets. */
public class MapView extends FrameLayout {
    private final MapboxMap mapboxMap = new MapboxMap(1080, 1920);
    private boolean destroyed;

    public MapView(Context context) {
        super(context);
    }

    public MapboxMap getMapboxMap() {
        return mapboxMap;
    }

    /** The stand-in has no plugins, so every id gives null. */
    public <T> T getPlugin(String id) {
        return null;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void onDestroy() {
        destroyed = true;
    }
}

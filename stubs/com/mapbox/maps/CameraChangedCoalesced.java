// Stand-in for Mapbox maps' CameraChangedCoalesced event (camera changes folded per frame).
package com.mapbox.maps;

/** The camera state after the changes of one frame. */
public final class CameraChangedCoalesced {
    private final CameraState cameraState;

    public CameraChangedCoalesced(CameraState cameraState) {
        this.cameraState = cameraState;
    }

    public CameraState getCameraState() {
        return cameraState;
    }
}

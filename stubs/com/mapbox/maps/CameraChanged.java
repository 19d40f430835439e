// Stand-in for Mapbox maps' CameraChanged event (sent on every camera change).
package com.mapbox.maps;

/** The camera state after a change. */
public final class CameraChanged {
    private final CameraState cameraState;

    public CameraChanged(CameraState cameraState) {
        this.cameraState = cameraState;
    }

    public CameraState getCameraState() {
        return cameraState;
    }

    @Override
    public String toString() {
        return "CameraChanged(" + cameraState + ")";
    }
}

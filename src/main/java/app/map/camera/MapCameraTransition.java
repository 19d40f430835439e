/*
 * Marker interface for camera transitions; it adds nothing to MapPlugin.
 */
package app.map.camera;

import plugin.MapPlugin;

public interface MapCameraTransition extends MapPlugin {
}

/*
 * Six camera property constants, with ordinals in declaration order and CENTER first.
 */
package app.map.camera;

public enum CameraProperty {
    CENTER,
    ZOOM,
    BEARING,
    PITCH,
    ANCHOR,
    PADDING;
}

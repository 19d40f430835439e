/*
 * Computes the camera center for a flight animation from progress alone; evaluate ignores the
 * start and end values it is given. It turns progress into a fraction res, blends the two stored
 * mercator coordinates linearly with that fraction, and unprojects the blended point at the stored
 * zoom. The unprojection goes through the secondaryMap of the stored CameraAnimators.
 */
package app.map.camera;

import android.animation.TypeEvaluator;

import com.mapbox.maps.MercatorCoordinate;

/**
 * A {@link android.animation.TypeEvaluator} that moves the camera center along a flight curve
 * between two mercator coordinates.
 */
public final class FlightPathEvaluator implements TypeEvaluator {

    public final CameraAnimators startState;
    public final double startAngle;
    public final double span;
    public final double scale;
    public final boolean isInstant;
    public final double scaleFactor;
    public final MercatorCoordinate startCoordinate;
    public final MercatorCoordinate endCoordinate;
    public final double zoom;

    /**
     * Fields take arguments as wired here: scaleFactor receives the startAngle argument,
     * startAngle receives flightRotationRad, and scale receives containerWidth. evaluate's formula
     * reads these fields, not the parameter names.
     */
    public FlightPathEvaluator(CameraAnimators from,
                           double cameraSpan, MercatorCoordinate startMercatorPosition, MercatorCoordinate endMercatorPosition,
                           double endZoom, boolean isEndInstant, double startAngle, double flightRotationRad, double containerWidth) {
        this.startState = from;
        this.span = cameraSpan;
        this.startCoordinate = startMercatorPosition;
        this.endCoordinate = endMercatorPosition;
        this.zoom = endZoom;
        this.isInstant = isEndInstant;
        this.scaleFactor = startAngle;
        this.startAngle = flightRotationRad;
        this.scale = containerWidth;
    }

    @Override
    public final Object evaluate(float progress, Object startValue, Object endValue) {
        CameraAnimators cameraAnimators = this.startState;
        double d = this.span;
        MercatorCoordinate startPosition = this.startCoordinate;
        MercatorCoordinate endPosition = this.endCoordinate;

        if (Float.isNaN(progress)) {
            progress = 0.0f;
        }
        // NaN progress has already been turned into 0, so this product is 0 at the start of the
        // animation.
        double scaleWithOffset = progress * d;
        double res;
        // Progress 1 forces res to exactly 1, so the animation always ends on endCoordinate
        // whatever the formula would give.
        if (progress == 1.0f) {
            res = 1.0;
        } else if (this.isInstant) {
            // the center stays at the start position
            res = 0.0;
        } else {
            double angle = this.startAngle;
            double cosh = Math.cosh(angle);
            // Example: with startAngle 0, cosh is 1 and sinh is 0, so res = tanh(1.42 * progress *
            // span) * scaleFactor / 2.0164 / scale.
            res = (Math.tanh(1.42 * scaleWithOffset + angle) * cosh - Math.sinh(angle)) * this.scaleFactor / 2.0164 / this.scale;
        }

        // Each axis is blended on its own: with start x 0.2, end x 0.6 and res 0.5, x becomes 0.4.
        MercatorCoordinate finalCoordinate = new MercatorCoordinate(
                (endPosition.getX() - startPosition.getX()) * res + startPosition.getX(),
                (endPosition.getY() - startPosition.getY()) * res + startPosition.getY());
        return cameraAnimators.secondaryMap.unproject(finalCoordinate, this.zoom);
    }
}

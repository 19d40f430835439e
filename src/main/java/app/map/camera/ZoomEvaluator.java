/*
 * Produces a zoom level from progress alone; the start and end values passed to evaluate are
 * ignored. Progress is scaled by the stored rate and passed through an exponential when zooming
 * out, or through a cosh ratio otherwise. The result becomes a zoom as log(1/value) /
 * MathConstants.LOG_BASE plus the stored offset.
 */
package app.map.camera;

import android.animation.TypeEvaluator;

import numeric.MathConstants;

/**
 * An evaluator that interpolates the camera zoom level during flight-mode camera transitions.
 */
public final class ZoomEvaluator implements TypeEvaluator {

    public final boolean isZoomingOut;
    public final double rate;
    public final double pivot;
    public final double threshold;
    public final double deltaZoom;
    public final double offset;

    /**
     * The CameraAnimators argument is not kept. rate takes startZoom, offset takes endZoom, pivot
     * takes cameraSpan and deltaZoom takes pivotZoom.
     */
    public ZoomEvaluator(CameraAnimators from, double startZoom, double endZoom,
                         boolean outZoom, double zoomThreshold, double cameraSpan, double pivotZoom) {
        this.rate = startZoom;
        this.offset = endZoom;
        this.isZoomingOut = outZoom;
        this.threshold = zoomThreshold;
        this.pivot = cameraSpan;
        this.deltaZoom = pivotZoom;
    }

    @Override
    public final Object evaluate(float progress, Object startValue, Object endValue) {
        double startZoom = this.rate;
        double endZoom = this.offset;
        boolean outZoom = this.isZoomingOut;
        if (Float.isNaN(progress)) {
            progress = 0.0f;
        }
        double intermediatePos = progress * startZoom;
        final double pivotPoint;

        // The sign of the exponent is -1 when threshold is below pivot and 1 otherwise.
        pivotPoint = (threshold < pivot ? -1 : 1);
        double value = outZoom ? (double) Math.exp(pivotPoint * 1.42 * intermediatePos) : Math.cosh(deltaZoom) / Math.cosh((intermediatePos * 1.42) + deltaZoom);
        // At progress 0 both branches give value 1 and log(1) is 0, so the zoom equals offset.
        return Math.log(1.0 / value) / MathConstants.LOG_BASE + endZoom;
    }
}

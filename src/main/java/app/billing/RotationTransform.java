/*
 * A two-argument function that rotates the point (x, y) by the fixed angle theta, given in radians
 * since Math.cos and Math.sin take radians.
 */
package app.billing;

import com.google.gson.Gson;

import app.functions.ComposeLambda2;

public final class RotationTransform implements ComposeLambda2 {
    public final Gson $gson;
    public final double $theta;

    public RotationTransform(Gson gson, double d) {
        $gson = gson;
        $theta = d;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments must be Doubles. Another type throws ClassCastException, and null throws
        // on unboxing.
        double x = (Double) obj;
        double y = (Double) obj2;
        // Rotates the point (x, y) by theta and serialises it as a two-element array
        return $gson.toJsonTree(
            new Double[] {
                new Double(Math.cos($theta) * x - Math.sin($theta) * y),
                new Double(Math.sin($theta) * x + Math.cos($theta) * y)
            }
        );
    }
}

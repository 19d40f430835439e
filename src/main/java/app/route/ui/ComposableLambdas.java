/*
 * Two shared KeyedLambda instances, each wrapping a TripTrackerContinuation member, created once
 * at class initialization.
 */
package app.route.ui;

import lambdas.KeyedLambda;

public abstract class ComposableLambdas {
	public static final KeyedLambda firstLambda = new KeyedLambda(TripTrackerContinuation.FOR_FIRST, false, 849707445);
	public static final KeyedLambda secondLambda = new KeyedLambda(TripTrackerContinuation.FOR_SECOND, false, 1751890388);

}

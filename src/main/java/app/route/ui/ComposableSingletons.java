/*
 * Three shared KeyedLambda instances created once at class initialization: two wrap DelayStatus
 * members and the tertiary one wraps a TripTrackerContinuation member.
 */
package app.route.ui;

import lambdas.KeyedLambda;

public abstract class ComposableSingletons {
	public static final KeyedLambda primaryLambda = new KeyedLambda(DelayStatus.FOR_PRIMARY, false, 975464768);
	public static final KeyedLambda secondaryLambda = new KeyedLambda(DelayStatus.FOR_SECONDARY, false, -2140257815);
	public static final KeyedLambda tertiaryLambda = new KeyedLambda(TripTrackerContinuation.FOR_TERTIARY, false, 837880172);
}

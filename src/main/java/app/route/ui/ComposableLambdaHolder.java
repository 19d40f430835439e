/*
 * Holds eighteen shared KeyedLambda instances, built once when the class initializes and reached
 * only through its static fields, since the class is abstract and declares nothing else. Each one
 * wraps a FOR_LAMBDA_n member and passes false as its second argument and a distinct integer as
 * its third. Lambdas 1, 2 and 18 take their member from TripTrackerContinuation, and lambdas 3
 * through 17 take theirs from DelayStatus.
 */
package app.route.ui;

import lambdas.KeyedLambda;

public abstract class ComposableLambdaHolder {
	/**
	 * The fields are static final, so they can't be rebound, and every read of lambda1 yields the
	 * same object.
	 */
	public static final KeyedLambda lambda1 = new KeyedLambda(TripTrackerContinuation.FOR_LAMBDA_1, false, -625822767);
	public static final KeyedLambda lambda2 = new KeyedLambda(TripTrackerContinuation.FOR_LAMBDA_2, false, 805248995);
	public static final KeyedLambda lambda3 = new KeyedLambda(DelayStatus.FOR_LAMBDA_3, false, -432595780);
	public static final KeyedLambda lambda4 = new KeyedLambda(DelayStatus.FOR_LAMBDA_4, false, -1829288079);
	public static final KeyedLambda lambda5 = new KeyedLambda(DelayStatus.FOR_LAMBDA_5, false, 2003651598);
	public static final KeyedLambda lambda6 = new KeyedLambda(DelayStatus.FOR_LAMBDA_6, false, -409165094);
	public static final KeyedLambda lambda7 = new KeyedLambda(DelayStatus.FOR_LAMBDA_7, false, -2036075465);
	public static final KeyedLambda lambda8 = new KeyedLambda(DelayStatus.FOR_LAMBDA_8, false, -1706530055);
	public static final KeyedLambda lambda9 = new KeyedLambda(DelayStatus.FOR_LAMBDA_9, false, 961526870);
	public static final KeyedLambda lambda10 = new KeyedLambda(DelayStatus.FOR_LAMBDA_10, false, 1291072280);
	public static final KeyedLambda lambda11 = new KeyedLambda(DelayStatus.FOR_LAMBDA_11, false, -335838091);
	public static final KeyedLambda lambda12 = new KeyedLambda(DelayStatus.FOR_LAMBDA_12, false, 559799350);
	public static final KeyedLambda lambda13 = new KeyedLambda(DelayStatus.FOR_LAMBDA_13, false, 1298170003);
	public static final KeyedLambda lambda14 = new KeyedLambda(DelayStatus.FOR_LAMBDA_14, false, -2112989231);
	public static final KeyedLambda lambda15 = new KeyedLambda(DelayStatus.FOR_LAMBDA_15, false, 1851502472);
	public static final KeyedLambda lambda16 = new KeyedLambda(DelayStatus.FOR_LAMBDA_16, false, 429874559);
	public static final KeyedLambda lambda17 = new KeyedLambda(DelayStatus.FOR_LAMBDA_17, false, 170047040);
	/**
	 * lambda18 breaks the DelayStatus run and takes its member from TripTrackerContinuation, as
	 * lambda1 and lambda2 do.
	 */
	public static final KeyedLambda lambda18 = new KeyedLambda(TripTrackerContinuation.FOR_LAMBDA_18, false, -887735249);
	
	
}

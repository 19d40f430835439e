package composable;

/**
 * Bridge for the readable name {@code composable.ComposableLambda}: the runtime's ComposableLambda
 * (the lambda holders, {@link p0.d}, implement it, so Java callers can hold and cast them).
 */
public interface ComposableLambda extends androidx.compose.runtime.internal.ComposableLambda {
}

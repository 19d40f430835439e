package functions;

/** Bridge for the readable name {@code functions.ComposeLambda3}: {@code Function3} (a compiled-form composable body with a receiver or argument). An interface, so Java classes implement it and Kotlin ones override with either nullability. */
public interface ComposeLambda3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}

package lambdas;

/** Bridge for the readable name {@code lambdas.ComposeLambda3}: {@code Function3} (a compiled-form composable body with an argument). An interface, so Java classes implement it and Kotlin ones override with either nullability. */
public interface ComposeLambda3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}

package app.functions;

/** Bridge for the readable name {@code app.functions.ComposeLambda2}: {@code Function2} (a compiled-form composable body: composer, changed). An interface, so Java classes implement it and Kotlin ones override with either nullability. */
public interface ComposeLambda2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}

package app.util.function;

/** Bridge for the readable name {@code app.util.function.ComposeLambda3}: {@code Function3}. An interface, so Java classes implement it and Kotlin ones override with either nullability. */
public interface ComposeLambda3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}

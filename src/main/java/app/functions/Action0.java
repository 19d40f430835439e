package app.functions;

/** Bridge for the readable name {@code app.functions.Action0}: {@code Function0}. An interface, so Java classes implement it and Kotlin ones override with either nullability. */
public interface Action0 extends kotlin.jvm.functions.Function0<Object> {
}

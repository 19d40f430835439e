package app.functions;

/** Bridge for the readable name {@code app.functions.ContentBuilder}: {@code Function1}. An interface, so Java classes implement it and Kotlin ones override with either nullability. */
public interface ContentBuilder extends kotlin.jvm.functions.Function1<Object, Object> {
}

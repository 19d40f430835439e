package app.runtime;

/** Bridge for the readable name {@code app.runtime.Unit}: {@code INSTANCE} is {@code kotlin.Unit}. */
public final class Unit {
    private Unit() {}

    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}

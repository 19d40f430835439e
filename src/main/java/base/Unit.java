package base;

/** Bridge for the readable name {@code base.Unit}: {@code INSTANCE} is {@code kotlin.Unit}. */
public final class Unit {
    private Unit() {}

    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}

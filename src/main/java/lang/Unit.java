package lang;

/** Bridge for the readable name {@code lang.Unit}: {@code INSTANCE} is {@code kotlin.Unit}. */
public final class Unit {
    private Unit() {}

    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}

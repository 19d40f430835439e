package app.base;

/** Bridge for the readable name {@code app.base.UnitValue}: {@code INSTANCE} is {@code kotlin.Unit}. */
public final class UnitValue {
    private UnitValue() {}

    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}

package app.node;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Bridge for the readable name {@code app.node.NodeSetters}: the ComposeUiNode factory and setters ({@link S0.j_2} under readable names). */
public final class NodeSetters {
    private NodeSetters() {}

    public static final Function0<Object> constructor = S0.j_2.b;
    public static final Function2<Object, Object, Unit> setModifier = S0.j_2.d;
    public static final Function2<Object, Object, Unit> setLocals = S0.j_2.f;
    public static final Function2<Object, Object, Unit> setMeasurePolicy = S0.j_2.g;
    public static final Function2<Object, Object, Unit> setCompositeKeyHash = S0.j_2.j;
}

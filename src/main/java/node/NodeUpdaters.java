package node;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Bridge for the readable name {@code node.NodeUpdaters}: the ComposeUiNode factory and setters ({@link S0.j_2} under readable names). */
public final class NodeUpdaters {
    private NodeUpdaters() {}

    public static final Function0<Object> createNode = S0.j_2.b;
    public static final Function2<Object, Object, Unit> modifierSetter = S0.j_2.d;
    public static final Function2<Object, Object, Unit> localMapSetter = S0.j_2.f;
    public static final Function2<Object, Object, Unit> measurePolicySetter = S0.j_2.g;
    public static final Function2<Object, Object, Unit> keyHashSetter = S0.j_2.j;
}

package S0;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Bridge for the renamed ComposeUiNode.Companion (node factory and setters, named in declaration
 * order). ComposeUiNode is {@code @PublishedApi internal} in Kotlin but public in bytecode, so this
 * bridge is Java; erased types keep the internal type out of the Kotlin call sites.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class j_2 {
    private j_2() {}

    /** Constructor (node factory). */
    public static final Function0<Object> b = (Function0) ComposeUiNode.Companion.getConstructor();
    /** SetModifier. */
    public static final Function2<Object, Object, Unit> d = (Function2) ComposeUiNode.Companion.getSetModifier();
    /** SetDensity. */
    public static final Function2<Object, Object, Unit> e = (Function2) ComposeUiNode.Companion.getSetDensity();
    /** SetResolvedCompositionLocals. */
    public static final Function2<Object, Object, Unit> f = (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    /** SetMeasurePolicy. */
    public static final Function2<Object, Object, Unit> g = (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    /** SetLayoutDirection. */
    public static final Function2<Object, Object, Unit> h = (Function2) ComposeUiNode.Companion.getSetLayoutDirection();
    /** SetViewConfiguration. */
    public static final Function2<Object, Object, Unit> i_2 = (Function2) ComposeUiNode.Companion.getSetViewConfiguration();
    /** SetCompositeKeyHash. */
    public static final Function2<Object, Object, Unit> j = (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
}

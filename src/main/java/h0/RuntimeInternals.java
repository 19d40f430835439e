package h0;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

/** Kotlin-internal runtime functions are public in bytecode: Java reaches them, Kotlin source cannot. */
final class RuntimeInternals {
    private RuntimeInternals() {}

    static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }
}

package z6;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

/**
 * Bridge for the renamed Kotlin facade {@code z6.a_2}: {@code c} is {@code lazy(mode, initializer)},
 * {@code e} is {@code Result.throwOnFailure} (a published internal of the stdlib, so Java).
 */
public final class a_2 {
    private a_2() {}

    public static <T> Lazy<T> c(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    public static void e(Object result) {
        ResultKt.throwOnFailure(result);
    }
}

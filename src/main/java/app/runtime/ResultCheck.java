package app.runtime;

/** Bridge for the readable name {@code app.runtime.ResultCheck}: Kotlin's {@code Result.throwOnFailure}. */
public final class ResultCheck {
    private ResultCheck() {}

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}

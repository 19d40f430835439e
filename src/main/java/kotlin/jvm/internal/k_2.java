package kotlin.jvm.internal;

/**
 * Bridge for the renamed {@code kotlin.jvm.internal.Intrinsics} string helpers: R8 outlined string
 * concatenations into {@code k} (two parts), {@code l} and {@code u} (three parts).
 */
public final class k_2 {
    private k_2() {}

    public static String k(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    public static String l(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String u(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }
}

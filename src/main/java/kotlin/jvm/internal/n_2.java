package kotlin.jvm.internal;

/**
 * Bridge for the renamed {@code kotlin.jvm.internal.Lambda} (a compiled lambda's base class, built with
 * its arity). Java, because Kotlin sources may not declare classes in a {@code kotlin} package.
 */
public abstract class n_2 extends Lambda<Object> {
    public n_2(int arity) {
        super(arity);
    }
}

// Stand-in for the start-up component that the Application calls once its native library is
// loaded; the real one is not in the tree. It does nothing.
package bin.ghost;

public final class gho {
    private gho() {}

    public static void z(boolean enabled) {}
}

package ui;

import androidx.compose.ui.Modifier;

/** Bridge for the readable name {@code ui.ModifierCompanion}: {@code INSTANCE} (also {@code value}) is the empty Modifier. */
public final class ModifierCompanion {
    private ModifierCompanion() {}

    public static final Modifier INSTANCE = Modifier.Companion;
    public static final Modifier value = Modifier.Companion;
}

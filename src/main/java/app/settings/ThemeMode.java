/*
 * Three appearance choices. getLabel gives the display text, while toString gives the constant
 * name, such as LIGHT.
 */
package app.settings;

public enum ThemeMode implements LabeledOption {
    SYSTEM("Use system settings"),
    LIGHT("Light mode"),
    DARK("Dark mode");

    public final String label;

    ThemeMode(String label) {
        this.label = label;
    }

    @Override
    public final String getLabel() {
        return this.label;
    }
}

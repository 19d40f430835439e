/*
 * Three alert choices, each holding the display text that getLabel returns for LabeledOption.
 */
package app.settings;

public enum AlertMode implements LabeledOption {
    ALWAYS("Always"),
    WITH_OTHER_ALERTS("With other alerts"),
    NEVER("Never");

    public final String label;

    AlertMode(String label) {
        this.label = label;
    }

    @Override
    public final String getLabel() {
        return this.label;
    }
}

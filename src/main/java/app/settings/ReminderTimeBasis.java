/*
 * Two ways to express a reminder time, in minutes or as clock time, with display text through
 * getLabel.
 */
package app.settings;

public enum ReminderTimeBasis implements LabeledOption {
    RELATIVE("In minutes"),
    ABSOLUTE("Clock time");

    public final String label;

    ReminderTimeBasis(String label) {
        this.label = label;
    }

    @Override
    public final String getLabel() {
        return this.label;
    }
}

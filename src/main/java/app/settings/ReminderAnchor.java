/*
 * Two choices for what a reminder is tied to, each with display text from getLabel.
 */
package app.settings;

public enum ReminderAnchor implements LabeledOption {
    DEPARTURE_TIME("Departure time"),
    TRAIN_LINE("Train line");

    public final String label;

    ReminderAnchor(String label) {
        this.label = label;
    }

    @Override
    public final String getLabel() {
        return this.label;
    }
}

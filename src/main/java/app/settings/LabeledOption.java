/*
 * Gives an option display text; OptionWriter accepts any implementation.
 */
package app.settings;

public interface LabeledOption {
    String getLabel();
}

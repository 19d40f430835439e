/*
 * Three plain constants with no fields or labels, unlike the settings enums.
 */
package app.settings;

public enum PromptState {
    IDLE,
    PENDING,
    PROMPTED;
}

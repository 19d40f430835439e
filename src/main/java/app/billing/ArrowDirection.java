/*
 * Lists the three arrow directions: BOTH, NORTH and SOUTH.
 */
package app.billing;

public enum ArrowDirection {
    BOTH,
    NORTH,
    SOUTH
}

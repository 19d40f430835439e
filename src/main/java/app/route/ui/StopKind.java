/*
 * Declares three constants with ordinals 0 to 2, in the order listed.
 */
package app.route.ui;

public enum StopKind {
    STATION,
    ROUTE,
    TRIP
}

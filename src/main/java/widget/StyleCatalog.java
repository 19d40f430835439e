/*
 * Holds seven ComposableLambda constants, created once at class initialization. Each is built from
 * a WidgetTitleContent entry, false and a fixed integer key.
 */
package widget;

import app.compose.ComposableLambda;

public abstract class StyleCatalog {

    /**
     * Pairings follow the field, not the name: styleRoute wraps STATION_DEPARTURES and styleStatus
     * wraps NEAR_ME.
     */
    public static final ComposableLambda styleRoute = new ComposableLambda(WidgetTitleContent.STATION_DEPARTURES, false, -1992489896);
    public static final ComposableLambda styleStation = new ComposableLambda(WidgetTitleContent.BOTH_DIRECTIONS, false, -1900098879);
    public static final ComposableLambda styleHeader = new ComposableLambda(WidgetTitleContent.ORDER_TRAIN_TIMES, false, 1763298148);
    public static final ComposableLambda styleBody = new ComposableLambda(WidgetTitleContent.SEARCH_STATION, false, -830858566);
    public static final ComposableLambda styleFooter = new ComposableLambda(WidgetTitleContent.NEAREST_STATIONS, false, 1083300417);
    public static final ComposableLambda styleLabel = new ComposableLambda(WidgetTitleContent.FOLLOW_LOCATION, false, 1280671454);
    public static final ComposableLambda styleStatus = new ComposableLambda(WidgetTitleContent.NEAR_ME, false, -1516849731);

}

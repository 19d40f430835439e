/*
 * Returns the serializer held by WidgetRoute's Companion for kotlinx.serialization.
 */
package widget;

import kotlinx.serialization.KSerializer;

public final class WidgetRouteCompanion {

    public final KSerializer serializer() {
        return WidgetRoute.Companion.serializer();
    }

}

/*
 * Returns the serializer held by WidgetTime's Companion for kotlinx.serialization.
 */
package widget;

import kotlinx.serialization.KSerializer;

public final class WidgetTimeCompanion {

    public final KSerializer serializer() {
        return WidgetTime.Companion.serializer();
    }

}

package widget;

import kotlinx.serialization.KSerializer;

public final class StationInfoCompanion {

    public final KSerializer serializer() {
        // Returns the shared WidgetStation serializer singleton rather than a new serializer on each
        // call.
        return WidgetStation.Companion.serializer();
    }

}

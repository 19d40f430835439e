package widget;

import serialization.SerializerProvider;

public final class WidgetRouteCompanion {

    public final SerializerProvider serializer() {
        // Returns the shared WidgetRouteSerializer singleton rather than a new serializer on each
        // call.
        return WidgetRouteSerializer.INSTANCE;
    }

}

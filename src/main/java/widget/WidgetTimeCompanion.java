package widget;

import serialization.SerializerProvider;

public final class WidgetTimeCompanion {

    public final SerializerProvider serializer() {
        // Returns the shared WidgetTimeSerializer singleton rather than a new serializer on each
        // call.
        return WidgetTimeSerializer.INSTANCE;
    }

}

package widget;

import serialization.SerializerProvider;

public final class StationInfoCompanion {

    public final SerializerProvider serializer() {
        // Returns the shared StationInfo singleton rather than a new serializer on each call.
        return StationInfo.INSTANCE;
    }

}

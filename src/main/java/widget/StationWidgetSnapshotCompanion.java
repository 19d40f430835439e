package widget;

import serialization.SerializerProvider;

public final class StationWidgetSnapshotCompanion {

    public final SerializerProvider serializer() {
        // Returns the shared StationWidgetSnapshotSerializer singleton rather than a new
        // serializer on each call.
        return StationWidgetSnapshotSerializer.INSTANCE;
    }

}

package widget;

import serialization.SerializerProvider;

public final class RouteStatusSnapshotCompanion {

    public final SerializerProvider serializer() {
        // Returns the shared RouteStatusSnapshotSerializer singleton rather than a new serializer
        // on each call.
        return RouteStatusSnapshotSerializer.INSTANCE;
    }

}

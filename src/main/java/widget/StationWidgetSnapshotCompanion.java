/*
 * Returns the serializer held by StationWidgetSnapshot's Companion for kotlinx.serialization.
 */
package widget;

import kotlinx.serialization.KSerializer;

public final class StationWidgetSnapshotCompanion {

    public final KSerializer serializer() {
        return StationWidgetSnapshot.Companion.serializer();
    }

}

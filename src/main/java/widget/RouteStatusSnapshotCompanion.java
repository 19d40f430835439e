/*
 * Returns the serializer held by RouteStatusSnapshot's Companion for kotlinx.serialization.
 */
package widget;

import kotlinx.serialization.KSerializer;

public final class RouteStatusSnapshotCompanion {

    public final KSerializer serializer() {
        return RouteStatusSnapshot.Companion.serializer();
    }

}

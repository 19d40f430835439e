/*
 * Reads the data flow of the DataStore that whatsNewDelegate yields for a context, and keeps that
 * flow wrapped in an IndexedFlowCollector. presentedVersionsKey is the set key that
 * PreferenceWriter's variant 4 updates.
 */
package app.settings;

import android.content.Context;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.flow.Flow;

public final class VersionStore {
    public static final MapStoreProperties companion;
    public static final ReadOnlyProperty whatsNewDelegate;
    public static final Preferences.Key presentedVersionsKey;
    public final Context context;
    public final IndexedFlowCollector store;

    static {
        companion = new MapStoreProperties();
        whatsNewDelegate = N2.F_2.y("whats_new");
        presentedVersionsKey = new Preferences.Key("presented_versions");
    }

    public VersionStore(Context context) {
        super();
        this.context = context;
        // The first delegate property is the one passed to getValue, so this constructor relies on
        // dataStoreDelegates having at least one entry.
        KProperty property = MapStoreProperties.dataStoreDelegates[0];
        Flow data = ((DataStore) VersionStore.whatsNewDelegate.getValue(context, property)).getData();
        this.store = new IndexedFlowCollector(data, 2);
    }
}

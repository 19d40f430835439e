/*
 * Lazily creates and caches one TransportBackend per backend name, building each from a factory
 * looked up by that name and a creation context drawn from the shared config.
 */
package backend;

import transport.BackendConfig;
import transport.BackendFactoryProvider;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

import time.TimeSource;

/**
 * Registry for managing and retrieving transport backends based on their names.
 */
public final class BackendRegistry {

    public final BackendFactoryProvider factoryProvider;
    public final HashMap backends;
    public final BackendConfig config;

    public BackendRegistry(Context context, BackendConfig config) {
        this.backends = new HashMap();
        this.factoryProvider = new BackendFactoryProvider(context);
        this.config = config;
    }

    public final TransportBackend getBackend(String backendName) {
        TransportBackend transportBackend;
        // The whole check, create and store sequence runs under the instance lock, so two threads
        // asking for the same new name create only one backend.
        synchronized (this) {
            if (!this.backends.containsKey(backendName)) {
                CctBackendFactory factory = factoryProvider.getFactory(backendName);
                if (factory == null) {
                    // A name with no factory yields null and nothing is cached, so later calls
                    // repeat the lookup.
                    return null;
                }
                // Each backend receives the config's application context, both clocks and its own
                // name.
                TransportBackend backend1 = factory.create(
                        new CreationContext(
                                (Context) config.applicationContext,
                                (TimeSource) config.wallClock,
                                (TimeSource) config.monotonicClock,
                                backendName));
                this.backends.put(backendName, backend1);
                return backend1;
            }
            transportBackend = (TransportBackend) this.backends.get(backendName);
        }
        return transportBackend;
    }
}

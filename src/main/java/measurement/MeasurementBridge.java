/*
 * Implements MeasurementApi by turning each call into a request object handed to dispatcher.b.
 * Setters and loggers return right after that hand-off. Getters also pass a fresh G_2 along with
 * the request, read it back through e with a per-method number (50, 500, 5000 or 10000), convert
 * the result with G_2.f, and some substitute a default when that result is null.
 */
package measurement;

import analytics.MeasurementApi;

import android.os.BaseBundle;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.G_2;
import com.google.android.gms.internal.measurement.X_2;
import com.google.android.gms.internal.measurement.Y_2;
import com.google.android.gms.internal.measurement.Z;
import com.google.android.gms.internal.measurement.a0;
import com.google.android.gms.internal.measurement.b0;
import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.k0_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class MeasurementBridge implements MeasurementApi {
    public final k0_2 dispatcher;

    public MeasurementBridge(k0_2 eventDispatcher) {
        this.dispatcher = eventDispatcher;
    }

    @Override
    public final String getAppInstanceId() {
        // The trailing int given to e0_2 is what separates the five getters that use it: 0 app id,
        // 1 app instance id, 2 instance id, 3 GMP app id, 4 screen name.
        G_2 future = new G_2();
        this.dispatcher.b(new e0_2(this.dispatcher, future, 1));
        return (String) G_2.f(future.e(50L), String.class);
    }

    @Override
    public final String getCurrentScreenName() {
        G_2 future = new G_2();
        this.dispatcher.b(new e0_2(this.dispatcher, future, 4));
        return (String) G_2.f(future.e(500L), String.class);
    }

    @Override
    public final void endSession(String string) {
        // endSession and beginSession share b0 and differ only in the final flag, 0 here and 1
        // there; logEvent and logEventInternal pair up the same way with Y_2.
        this.dispatcher.b(new b0(this.dispatcher, string, 0));
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        this.dispatcher.b(new Y_2(this.dispatcher, str, str2, bundle, 0));
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2) {
        G_2 future = new G_2();
        this.dispatcher.b(new Z(this.dispatcher, str, str2, future));
        List list = (List) G_2.f(future.e(5000L), List.class);
        // A null result becomes the shared immutable empty list, so callers never receive null but
        // must not add to what they get.
        return list == null ? Collections.EMPTY_LIST : list;
    }

    @Override
    public final Map getUserProperties(String str, String str2, boolean z) {
        G_2 future = new G_2();
        this.dispatcher.b(new f0_2(this.dispatcher, str, str2, z, future));
        BaseBundle e = future.e(5000L);
        // A null or empty bundle returns the immutable empty map instead of a new HashMap.
        if (e == null || e.size() == 0) {
            return Collections.EMPTY_MAP;
        }
        int size = e.size();
        HashMap hashMap = new HashMap(size);
        for (String str3 : e.keySet()) {
            Object obj = e.get(str3);
            // Only Double, Long and String values are copied; a key holding, say, an Integer or a
            // nested Bundle is left out of the map.
            if ((obj instanceof Double) || (obj instanceof Long) || (obj instanceof String)) {
                hashMap.put(str3, obj);
            }
        }
        return hashMap;
    }

    @Override
    public final void beginSession(String string) {
        this.dispatcher.b(new b0(this.dispatcher, string, 1));
    }

    @Override
    public final int getMaxUserProperties(String str) {
        G_2 future = new G_2();
        this.dispatcher.b(new a0(this.dispatcher, str, future, 1));
        Integer num = (Integer) G_2.f(future.e(10000L), Integer.class);
        if (num == null) {
            // Null falls back to 25 rather than failing in the unboxing that intValue would do.
            return 25;
        }
        return num.intValue();
    }

    @Override
    public final String getGmpAppId() {
        G_2 future = new G_2();
        this.dispatcher.b(new e0_2(this.dispatcher, future, 3));
        return (String) G_2.f(future.e(500L), String.class);
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle) {
        this.dispatcher.b(new X_2(this.dispatcher, bundle, 1));
    }

    @Override
    public final void logEventInternal(String str, String str2, Bundle bundle) {
        this.dispatcher.b(new Y_2(this.dispatcher, str, str2, bundle, 1));
    }

    @Override
    public final long generateInstanceId() {
        G_2 future = new G_2();
        this.dispatcher.b(new e0_2(this.dispatcher, future, 2));
        Long l2 = (Long) G_2.f(future.e(500L), Long.class);
        if (l2 == null) {
            // no value delivered in time: derive one from the clocks and a running counter
            k0_2 eventDispatcher = this.dispatcher;
            long nextLong = new Random(System.nanoTime() ^ System.currentTimeMillis()).nextLong();
            // The Random is seeded with nanoTime XOR currentTimeMillis, and the dispatcher's field
            // e is pre-incremented and added, so two fallbacks drawing the same value still
            // differ, e.g. the first adds 1 and the next 2; the increment writes back to the
            // dispatcher, so the count persists across calls.
            return nextLong + ++eventDispatcher.e;
        }
        return l2.longValue();
    }

    @Override
    public final String getAppId() {
        G_2 future = new G_2();
        this.dispatcher.b(new e0_2(this.dispatcher, future, 0));
        return (String) G_2.f(future.e(500L), String.class);
    }
}

/*
 * Comparator that orders WidgetRoutes by upcoming time. For each route it takes the first time, in
 * getTimes() iteration order, whose epoch seconds are at or after threshold. It uses
 * Long.MAX_VALUE when a route has no such time. The two values are handed to v1_2.j.
 */
package widget;

import com.google.android.gms.internal.measurement.v1_2;

import java.util.Comparator;
import java.util.Iterator;

public final class ThresholdComparator implements Comparator {
    public final long threshold;

    public ThresholdComparator(long threshold) {
        this.threshold = threshold;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        WidgetRoute firstRoute = (WidgetRoute) obj;
        WidgetRoute secondRoute = (WidgetRoute) obj2;
        // each route is ordered by its first time at or after the threshold
        Iterator it = firstRoute.getTimes().iterator();
        // Long.MAX_VALUE marks a route with no upcoming time, so two such routes produce the same
        // value.
        long a = Long.MAX_VALUE;
        while (true) {
            if (!it.hasNext()) {
                // Running out of times leaves obj null, and the default of Long.MAX_VALUE stays in
                // place.
                obj = null;
                break;
            }
            obj = it.next();
            // The first match in list order wins, not the smallest: with threshold 100 and times
            // 90, 120, 110 the value is 120.
            if (((WidgetTime) obj).getEpochSeconds() >= this.threshold) {
                break;
            }
        }
        obj = (WidgetTime) obj;
        if (obj != null) {
            a = ((WidgetTime) obj).getEpochSeconds();
        }
        WidgetTime widgetTime = null;
        Iterator it2 = secondRoute.getTimes().iterator();
        while (it2.hasNext()) {
            WidgetTime widgetTime2 = (WidgetTime) it2.next();
            if (widgetTime2.getEpochSeconds() >= this.threshold) {
                widgetTime = widgetTime2;
                break;
            }
        }
        WidgetTime departureTime2 = (WidgetTime) widgetTime;
        // The second route gets the same treatment, with Long.MAX_VALUE when none of its times
        // qualify.
        return v1_2.j(a, departureTime2 != null ? departureTime2.getEpochSeconds() : Long.MAX_VALUE);
    }
}

/*
 * Comparator whose sortKey picks the field to compare. Key 0 compares WidgetRoute names, key 1
 * compares Route names, and any other key compares MtaAlert ids. In each case the two values go to
 * v1_2.j, whose result is returned.
 */
package widget;

import com.google.android.gms.internal.measurement.v1_2;

import java.util.Comparator;

import app.model3.MtaAlert;
import app.model3.Route;

public final class FieldComparator implements Comparator {
    public final int sortKey;

    public FieldComparator(int sortKey) {
        this.sortKey = sortKey;
    }

    @Override
    public final int compare(Object obj, Object obj2) {

        switch (this.sortKey) {
            case 0: {
                WidgetRoute first = (WidgetRoute) obj;
                WidgetRoute second = (WidgetRoute) obj2;
                return v1_2.j(first.getName(), second.getName());
            }
            case 1: {
                Route first = (Route) obj;
                Route second = (Route) obj2;
                return v1_2.j(first.getName(), second.getName());
            }
            // Objects of the wrong type for the chosen key make the cast throw ClassCastException.
            default: {
                MtaAlert routeCompatibility = ((MtaAlert) obj);
                MtaAlert routeCompatibility2 = ((MtaAlert) obj2);
                return v1_2.j(routeCompatibility.getId(), routeCompatibility2.getId());
            }
        }
    }
}

/*
 * Composable lambda that draws text for a Station. Mode 0 shows the station's name. Any other mode
 * shows a subtitle joined from its secondary name and borough label. Each mode skips its group
 * when the low two bits of the changed mask are 2 and the composer is skipping.
 */
package widget;

import kotlin.collections.CollectionsKt;
import core.Unit;
import functions.ComposeLambda2;
import material.AppText;
import app.model3.Station;
import app.tasks.Composer;

public final class RouteLabelContent implements ComposeLambda2 {
    public final int mode;
    public final Station route;

    public RouteLabelContent(Station route, int index) {
        this.mode = index;
        this.route = route;
    }

    @Override
    public final Object invoke(Object composer2, Object intValue) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composer2;
                if ((((Number) intValue).intValue() & 3) != 2 || !composer.isSkipping()) {
                    AppText.showText(this.route.getName(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composer2;
                if ((((Number) intValue).intValue() & 3) == 2 && composer3.isSkipping()) {
                    composer3.skipCurrentGroup();
                } else {
                    Station route = this.route;
                    String[] stationArr = new String[2];
                    stationArr[0] = route.getSecondaryName();
                    stationArr[1] = route.getBorough().getLabel();
                    // Nulls are dropped before joining with " · ". Secondary name "A" and label
                    // "B" give "A · B", while a null secondary name gives just "B". A limit of -1
                    // means no truncation.
                    String string = CollectionsKt.joinToString(CollectionsKt.listOfNotNull(stationArr), " · ", "", "", -1, "...", null);
                    // An empty string draws nothing, so nothing is shown when both parts are null.
                    if (string.length() > 0) {
                        AppText.showText(string, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}

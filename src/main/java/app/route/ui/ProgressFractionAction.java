/*
 * Returns the pager's current page plus one, divided by total, as a float; for example, page 2 of
 * 5 gives 3 / 5 = 0.6. The division is done in float, so a total of 0 gives Infinity instead of
 * throwing.
 */
package app.route.ui;

import pager.PagerController;
import functions.Action0;

public final class ProgressFractionAction implements Action0 {
    public final PagerController progress;
    public final int total;

    public ProgressFractionAction(PagerController pagerController, int i) {
        this.progress = pagerController;
        this.total = i;
    }

    @Override // functions.Action0
    public final Object invoke() {
        return (float) (this.progress.currentPage() + 1) / this.total;
    }
}

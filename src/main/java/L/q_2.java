package L;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Bridge for the renamed {@code columnMeasurePolicy} (a {@code @PublishedApi internal @Composable}
 * function, public in bytecode); {@code $changed} is forwarded as it is.
 */
public final class q_2 {
    private q_2() {}

    public static MeasurePolicy a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, h0.o composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer.getReal(), changed);
    }
}

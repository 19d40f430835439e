package L;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Bridge for the renamed {@code rowMeasurePolicy} (a {@code @PublishedApi internal @Composable}
 * function, public in bytecode). Same function, same parameters: the compiled form's
 * {@code $changed} is forwarded as it is.
 */
public final class i0_2 {
    private i0_2() {}

    public static MeasurePolicy a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, h0.o composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer.getReal(), changed);
    }
}

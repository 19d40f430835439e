package L;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Bridge for the renamed {@code maybeCachedBoxMeasurePolicy} ({@code @PublishedApi internal}, public in bytecode). */
public final class m_2 {
    private m_2() {}

    public static MeasurePolicy d(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}

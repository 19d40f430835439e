/*
 * A timer task that acts on a TransitViewModel each time the timer fires. Depending on the variant
 * fixed at construction, it either reloads the model's data or flips its isSearching flag.
 */
package app.billing;

import androidx.compose.runtime.MutableState;

import java.util.TimerTask;

public final class BlinkTask extends TimerTask {
    // 0 reloads the data, anything else toggles the searching flag
    public final int variant;
    public final TransitViewModel this$0;

    public BlinkTask(TransitViewModel transitViewModel, int i) {
        this.variant = i;
        this.this$0 = transitViewModel;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0: {
                this.this$0.reloadData(0);
                break;
            }
            default: {
                MutableState stateRecord = this.this$0.isSearching;
                // XOR with true negates the stored Boolean. A null value would throw on unboxing.
                stateRecord.setValue(((Boolean) stateRecord.getValue()).booleanValue() ^ true);
                break;
            }
        }
    }
}

/*
 * Flow wrapper that intercepts collection. collect wraps the downstream collector in a
 * WidgetConfigCollector built from count, owner and a variant number, then collects the source
 * flow into that wrapper. The variant is 0 for mode 0, 1 for mode 1 and 2 for any other mode.
 * Output therefore passes through the wrapper before it reaches the caller's collector.
 */
package widget;

import core.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowTransform implements Flow {

    public final int mode;

    public final Flow source;

    public final int count;
    public final WidgetRepository owner;

    /**
     * Argument order differs from the fields: the second argument becomes count and the last
     * becomes mode.
     */
    public FlowTransform(Flow streamReceiver, int i, WidgetRepository homeScreenWidget, int i2) {
        this.mode = i2;
        this.source = streamReceiver;
        this.count = i;
        this.owner = homeScreenWidget;
    }

    @Override
    public final Object collect(FlowCollector topicCollector2, Continuation continuation) {

        switch (this.mode) {
            case 0:
                WidgetRepository homeScreenWidget = this.owner;
                WidgetConfigCollector topicCollector = new WidgetConfigCollector(topicCollector2, this.count, homeScreenWidget, 0);
                Object collect = this.source.collect(topicCollector, continuation);
                // COROUTINE_SUSPENDED is returned unchanged so the caller suspends too. Any other
                // result from source.collect means collection finished, and that is reported as
                // Unit.
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return Unit.INSTANCE;
            case 1:
                WidgetRepository homeScreenWidget2 = this.owner;
                WidgetConfigCollector topicCollector8 = new WidgetConfigCollector(topicCollector2, this.count, homeScreenWidget2, 1);
                Object collect2 = this.source.collect(topicCollector8, continuation);
                if (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect2;
                }
                return Unit.INSTANCE;
            default:
                WidgetRepository homeScreenWidget3 = this.owner;
                WidgetConfigCollector topicCollector9 = new WidgetConfigCollector(topicCollector2, this.count, homeScreenWidget3, 2);
                Object collect3 = this.source.collect(topicCollector9, continuation);
                if (collect3 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect3;
                }
                return Unit.INSTANCE;
        }
    }
}

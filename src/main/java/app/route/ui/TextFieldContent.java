/*
 * A two-argument callback with two shapes, one per constructor. The first sets kind 0 and forwards
 * a title, a flag, a content lambda, a coroutine scope and a DialogHost to
 * UtilityHelper.ShowDialogContent. The second sets kind 1 and forwards a title, a list, a
 * ReminderTimeBasis, a flag, an index and DisplayOptions to ComposeHelpers.showStationList. The
 * untyped fields payload, extra and holder carry either shape's arguments and are cast back in
 * invoke.
 */
package app.route.ui;

import java.util.List;

import app.settings.ReminderTimeBasis;
import app.subwaynow.ui.ComposeHelpers;
import app.tasks.ComposeUtils;
import app.tasks.Composer;
import app.util.UtilityHelper;
import coroutines.CoroutineScope;
import dialog.DialogHost;
import functions.ComposeLambda2;
import lang.Unit;
import text.DisplayOptions;

public final class TextFieldContent implements ComposeLambda2 {
    public final int kind;
    public final String title;
    public final Object payload;
    public final Object extra;
    public final boolean flag;
    public final int index;

    public final Object holder;

    /**
     * Sets kind 0, so invoke casts payload, extra and holder back to ComposeLambda2,
     * CoroutineScope and DialogHost. index is passed last to ShowDialogContent.
     */
    public TextFieldContent(String title,
                            boolean flag,
                            ComposeLambda2 payload,
                            CoroutineScope extra,
                            DialogHost holder,
                            int changedFlags,
                            int index) {
        this.kind = 0;
        this.title = title;
        this.flag = flag;
        this.payload = payload;
        this.extra = extra;
        this.holder = holder;
        this.index = index;
    }

    /**
     * Sets kind 1, so the casts in invoke expect a List, a ReminderTimeBasis and DisplayOptions,
     * matching this constructor's parameter types.
     */
    public TextFieldContent(String title,
                            List payload,
                            ReminderTimeBasis extra,
                            boolean flag,
                            int index,
                            DisplayOptions holder,
                            int changedFlags) {
        this.kind = 1;
        this.title = title;
        this.payload = payload;
        this.extra = extra;
        this.flag = flag;
        this.index = index;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer current;
        switch (this.kind) {
            case 0:
                current = (Composer) composer;
                ((Integer) changed).getClass();
                // Kind 0 passes updateChangedFlags(7) and kind 1 passes updateChangedFlags(1),
                // whatever changed held. changed is only checked to be a non-null Integer.
                UtilityHelper.ShowDialogContent(
                    this.title,
                    this.flag,
                    (ComposeLambda2) this.payload,
                    (CoroutineScope) this.extra,
                    (DialogHost) this.holder,
                    current,
                    ComposeUtils.updateChangedFlags(7),
                    this.index);
                return Unit.INSTANCE;
            default:
                current = (Composer) composer;
                ((Integer) changed).getClass();
                // Any kind other than 0 reaches this branch, and the casts here throw unless the
                // fields were set by the second constructor.
                ComposeHelpers.showStationList(
                    this.title,
                    (List) this.payload,
                    (ReminderTimeBasis) this.extra,
                    this.flag,
                    this.index,
                    (DisplayOptions) this.holder,
                    current,
                    ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}

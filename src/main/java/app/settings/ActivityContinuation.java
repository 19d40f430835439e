package app.settings;

import android.app.Activity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resume state for ReviewPrompter.requestReview; holds the locals kept across suspension.
public final class ActivityContinuation extends ContinuationImpl {
    public Activity activity;
    public Object savedFirst;
    public Object savedSecond;
    public ReviewPrompter savedPrompter;
    public long savedTime;
    public Object result;
    public int label;
    public final ReviewPrompter prompter;

    public ActivityContinuation(ReviewPrompter prompter, ContinuationImpl completion) {
        super(completion);
        this.prompter = prompter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume. Both requestReview arguments are null here, so whatever prompt
        // needs later must be kept in the saved fields.
        this.label |= Integer.MIN_VALUE;
        return this.prompter.requestReview(null, null, this);
    }
}

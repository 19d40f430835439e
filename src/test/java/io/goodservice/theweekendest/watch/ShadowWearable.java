/*
 * Stands in for Wearable under Robolectric, so that each DataClient the code under test asks for
 * records the requests it puts instead of reaching Play services. getDataClient hands out a fresh
 * RecordingDataClient on each call, and every one of them appends to the same static published
 * list, so a test reads what was sent from there whichever client sent it. Only putDataItem does
 * any work; every other overridden call throws.
 */
package io.goodservice.theweekendest.watch;

import android.content.Context;
import android.net.Uri;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataClient;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemAsset;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Plays the watch's end of the data layer, which needs Google Play services: the place where the
 * app gets its DataClient hands out one that keeps every data item the phone puts.
 */
@Implements(Wearable.class)
public class ShadowWearable {
    /**
     * Static and shared by all clients, so entries stay from one put to the next until a test
     * clears the list. CopyOnWriteArrayList lets the code under test add from a background thread
     * while the test reads.
     */
    public static final List<PutDataRequest> published = new CopyOnWriteArrayList<>();

    @Implementation
    public static DataClient getDataClient(Context context) {
        return new RecordingDataClient(context);
    }

    static class RecordingDataClient extends DataClient {
        RecordingDataClient(Context context) {
            // GoogleApi needs settings to be constructed; the defaults are passed because the
            // overridden calls below never reach Play services.
            super(context, GoogleApi.Settings.DEFAULT_SETTINGS);
        }

        @Override
        public Task<DataItem> putDataItem(PutDataRequest request) {
            // Records the request as given; its path and data are neither read nor checked here.
            published.add(request);
            // Completes at once with a null DataItem, so a caller that awaits the task carries on,
            // but one that reads the result gets null.
            return Tasks.forResult(null);
        }

        /**
         * The listener, delete, read and asset calls all throw, so a test that reaches any of them
         * fails instead of getting an empty answer.
         */
        @Override public Task<Void> addListener(OnDataChangedListener listener) { throw new UnsupportedOperationException(); }
        @Override public Task<Void> addListener(OnDataChangedListener listener, Uri uri, int filter) { throw new UnsupportedOperationException(); }
        @Override public Task<Integer> deleteDataItems(Uri uri) { throw new UnsupportedOperationException(); }
        @Override public Task<Integer> deleteDataItems(Uri uri, int filter) { throw new UnsupportedOperationException(); }
        @Override public Task<DataItem> getDataItem(Uri uri) { throw new UnsupportedOperationException(); }
        @Override public Task<DataItemBuffer> getDataItems() { throw new UnsupportedOperationException(); }
        @Override public Task<DataItemBuffer> getDataItems(Uri uri) { throw new UnsupportedOperationException(); }
        @Override public Task<DataItemBuffer> getDataItems(Uri uri, int filter) { throw new UnsupportedOperationException(); }
        @Override public Task<GetFdForAssetResponse> getFdForAsset(Asset asset) { throw new UnsupportedOperationException(); }
        @Override public Task<GetFdForAssetResponse> getFdForAsset(DataItemAsset asset) { throw new UnsupportedOperationException(); }
        @Override public Task<Boolean> removeListener(OnDataChangedListener listener) { throw new UnsupportedOperationException(); }
    }
}

/*
 * Creates an aggregate request builder for the given time range filter; the other method does
 * nothing.
 */
package app.textfield.semantics;

import android.health.connect.AggregateRecordsRequest;
import android.health.connect.TimeRangeFilter;

public final class AggregateRequestFactory {

    public static AggregateRecordsRequest.Builder newAggregateRequestBuilder(TimeRangeFilter timeFilter) {
        return new AggregateRecordsRequest.Builder<>(timeFilter);
    }

    public static void noOp() {
    }
}

/*
 * Adds one aggregation type to an aggregate request builder in place; further calls can add more
 * types.
 */
package app.textfield.semantics;

import android.health.connect.AggregateRecordsRequest;
import android.health.connect.datatypes.AggregationType;

public final class AggregationTypeSetter {

    public static void addAggregationType(AggregateRecordsRequest.Builder builder, AggregationType type) {
        builder.addAggregationType(type);
    }
}

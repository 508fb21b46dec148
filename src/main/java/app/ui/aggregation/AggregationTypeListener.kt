/*
 * Function object that maps any AggregationType to the shared AggregationTypeResult.instance,
 * ignoring its argument. A single instance built with arity 1 is exposed to Java as a static
 * field.
 */
package app.ui.aggregation

import android.health.connect.datatypes.AggregationType
import app.healthdata.AggregationTypeResult
import function.Function1
import kotlin.jvm.internal.Lambda

public class AggregationTypeListener(
    arity: Int,
) : Lambda<AggregationTypeResult>(arity), Function1<AggregationType, AggregationTypeResult> {
    public override fun invoke(it: AggregationType): AggregationTypeResult = AggregationTypeResult.instance

    public companion object {
        @JvmField
        public val instance: AggregationTypeListener = AggregationTypeListener(1)
    }
}

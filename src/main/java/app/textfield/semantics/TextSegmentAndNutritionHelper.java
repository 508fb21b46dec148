/*
 * Static helpers: one builds a grapheme cluster segment finder over the given text and paint, one
 * adds a data origin to a read request's filters, and one sets the cholesterol mass on a nutrition
 * record builder.
 */
package app.textfield.semantics;

import android.health.connect.ReadRecordsRequestUsingFilters;
import android.health.connect.datatypes.DataOrigin;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.units.Mass;
import android.text.GraphemeClusterSegmentFinder;
import android.text.TextPaint;

public final class TextSegmentAndNutritionHelper {

    public static GraphemeClusterSegmentFinder newGraphemeClusterSegmentFinder(CharSequence text, TextPaint paint) {
        return new GraphemeClusterSegmentFinder(text, paint);
    }

    public static void addDataOriginFilter(ReadRecordsRequestUsingFilters.Builder builder, DataOrigin origin) {
        builder.addDataOrigins(origin);
    }

    public static void applyCholesterol(NutritionRecord.Builder builder, Mass mass) {
        builder.setCholesterol(mass);
    }
}

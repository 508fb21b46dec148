/*
 * Unrelated static helpers: a cast to SegmentFinder, setters for sort order on a read request and
 * for trans fat and copper on a nutrition record, and handwriting bounds offsets on a search bar.
 */
package app.textfield.semantics;

import android.health.connect.ReadRecordsRequestUsingFilters;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.units.Mass;
import android.text.SegmentFinder;

import com.google.android.material.search.SearchBar;

public final class SegmentFinderAndNutritionHelper {

    public static SegmentFinder castSegmentFinder(Object obj) {
        // A null passes through as null; any other non-SegmentFinder object throws
        // ClassCastException.
        return (SegmentFinder) obj;
    }

    public static void applyAscending(ReadRecordsRequestUsingFilters.Builder builder, boolean ascending) {
        builder.setAscending(ascending);
    }

    public static void applyTransFat(NutritionRecord.Builder builder, Mass mass) {
        builder.setTransFat(mass);
    }

    public static void applyHandwritingBoundsOffsets(SearchBar searchBar, float left, float right) {
        // Only the left and right offsets are applied; top and bottom are fixed at zero.
        searchBar.setHandwritingBoundsOffsets(left, 0.0f, right, 0.0f);
    }

    public static void applyCopper(NutritionRecord.Builder builder, Mass mass) {
        builder.setCopper(mass);
    }
}

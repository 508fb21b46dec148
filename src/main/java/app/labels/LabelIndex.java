/*
 * Holds a list of items and a map from string keys to lists of integer positions, both taken from
 * a builder at construction.
 */
package app.labels;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.tensorflow.lite.support.image.e_2;

public class LabelIndex<T> {
    public static class Builder<T> {
        public final ArrayList<T> items = new ArrayList<>();
        public final HashMap<String, List<Integer>> index = new HashMap<>();
    }

    public final Map<String, List<Integer>> index;
    public final ArrayList items;

    public LabelIndex(e_2.a_2 builder) {
        this.items = builder.a;
        // The map is wrapped read-only, but the item list is the builder's own object, so later
        // changes made through the builder show up here.
        this.index = Collections.unmodifiableMap(builder.b);
    }
}

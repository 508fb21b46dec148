/*
 * Wraps an ArrayMap of tags and offers a shared EMPTY instance; toString returns a fixed string
 * rather than the map's contents.
 */
package app.core.compat;

import android.util.ArrayMap;

public class TagBundle {
    public static final TagBundle EMPTY = new TagBundle(new ArrayMap());
    public final ArrayMap map;

    public TagBundle(ArrayMap map) {
        this.map = map;
    }

    @Override
    public final String toString() {
        return "android.hardware.camera2.CaptureRequest.setTag.CX";
    }

}

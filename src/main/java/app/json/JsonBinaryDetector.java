/*
 * Walks an org.json tree depth first and reports whether any node is a Java byte array.
 * containsByteArray recurses into each element of a JSONArray and each value of a JSONObject,
 * returning true at the first byte[] it meets. A JSONException while reading a child is logged at
 * WARNING through the shared LOGGER and ends the scan of that container with false, though an
 * enclosing container keeps checking its remaining children.
 */
package app.json;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Detects if a JSON structure contains binary data (byte arrays).
 */
public final class JsonBinaryDetector {

    public static final Logger LOGGER = Logger.getLogger(JsonBinaryDetector.class.getName());

    /**
     * Recursively checks if the given JSON structure contains any byte arrays.
     */
    public static boolean containsByteArray(Object obj) {
        // Null inputs, including array entries mapped to null below, are not byte arrays.
        if (obj == null) return false;

        if (obj instanceof byte[]) return true;

        if (obj instanceof JSONArray) {
            final JSONArray array = (JSONArray) obj;
            for (int i = 0; i < array.length(); i++) {
                final Object element;
                try {
                    // isNull is checked first so that JSONObject.NULL entries become null and stop
                    // at the null check.
                    element = array.isNull(i) ? null : array.get(i);
                } catch (JSONException e) {
                    LOGGER.log(Level.WARNING, "An error occured while retrieving data from JSONArray", e);
                    // Returning here abandons the rest of this array, but a caller one level up
                    // goes on to its own remaining children.
                    return false;
                }
                if (containsByteArray(element)) {
                    return true;
                }
            }
        }

        if (obj instanceof JSONObject) {
            final JSONObject jsonObject = (JSONObject) obj;
            final Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                final String key = keys.next();
                final Object value;
                try {
                    // Unlike the array branch, JSONObject.NULL values are passed on as they are;
                    // they match none of the type checks and yield false.
                    value = jsonObject.get(key);
                } catch (JSONException e) {
                    LOGGER.log(Level.WARNING, "An error occured while retrieving data from JSONObject", e);
                    return false;
                }
                if (containsByteArray(value)) {
                    return true;
                }
            }
        }

        // Reached for scalars and for containers with no byte array; for example, each of the four
        // calls made for [1, ["a"]] finishes here, giving false.
        return false;
    }
}

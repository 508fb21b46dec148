/*
 * Wraps a double array intended to hold four components. Equality and hashing compare the array
 * contents. clone normalizes the copy to exactly four entries, and toString prints the first four.
 */
package app.geometry;

import java.util.Arrays;

public final class Vector4 {
    /**
     * The field is public and its length is not checked, so it may be null or any size. clone
     * normalizes it, while equals and hashCode use the array as it is.
     */
    public double[] values;

    // Copies the values, padding with zeros or truncating to four components.
    @Override
    public final Object clone() throws CloneNotSupportedException {
        double[] rhsValues = values;
        Vector4 ret = new Vector4();
        if (rhsValues == null || rhsValues.length != 4) {
            ret.values = new double[4];
            if (rhsValues != null) {
                // Short arrays are padded with zeros and long ones are truncated. For example, {1,
                // 2} clones to {1, 2, 0, 0}, and a six-element array keeps only its first four
                // values.
                ret.values[0] = rhsValues.length > 0 ? rhsValues[0] : 0;
                ret.values[1] = rhsValues.length > 1 ? rhsValues[1] : 0;
                ret.values[2] = rhsValues.length > 2 ? rhsValues[2] : 0;
                ret.values[3] = rhsValues.length > 3 ? rhsValues[3] : 0;
            } else {
                ret.values[0] = 0;
                ret.values[1] = 0;
                ret.values[2] = 0;
                ret.values[3] = 0;
            }
        } else
            ret.values = rhsValues.clone();
        return ret;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof Vector4))
            return false;
        Vector4 rhs = (Vector4) obj;
        if (!Arrays.equals(values, rhs.values))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + Arrays.hashCode(values);
        return result;
    }

    @Override
    public final String toString() {
        // Indexes 0 through 3 directly, so a null or shorter array throws here instead of
        // printing.
        return "[" + values[0] + ", " + values[1] + ", " + values[2] + ", " + values[3] + "]";
    }
}

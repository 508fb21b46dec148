package bytes;

import java.util.Arrays;

import ui.utils.UiUtilsKt;

/**
 * Wraps a byte array with equality, hashing and printing by content. The array stays reachable
 * through the public field, so its bytes can still change.
 */
public final class Bytes {

    public final byte[] data;

    /**
     * Copies the first size bytes. A negative size or one larger than data.length throws.
     */
    public Bytes(byte[] data, int size) {
        this.data = new byte[size];
        System.arraycopy(data, 0, this.data, 0, size);
    }

    /**
     * @param data the input byte array, which is copied.
     * @return a newly created instance of {@link Bytes}
     * @throws NullPointerException if the input parameter is null
     */
    public static Bytes wrap(byte[] data) {
        int size;

        if (data == null)
            throw new NullPointerException("data must be non-null");
        size = data.length;
        return new Bytes(data, size);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal contents mean equal objects, which keeps equals consistent with hashCode.
        if (!(obj instanceof Bytes))
            return false;
        return Arrays.equals(((Bytes) obj).data, this.data);
    }

    /**
     * Returns a hash code for this object.
     *
     * @return a hash code value for this object.
     */
    @Override
    public final int hashCode() {
        return Arrays.hashCode(data);
    }

    /**
     * Returns a string representation of this object.
     *
     * @return a string representation of this object.
     */
    @Override
    public final String toString() {
        return "Bytes("+ UiUtilsKt.bytesToHex(data)+")";
    }
}

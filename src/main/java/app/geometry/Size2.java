/*
 * Width-and-height pair of doubles with value equality. Unlike Point2, its fields are public and
 * mutable, so changing them after construction also changes equals and hashCode results.
 */
package app.geometry;

public final class Size2 {
    public double width;
    public double height;

    public Size2() {
        this(0.0, 0.0);
    }

    public Size2(double width, double height) {
        this.width = width;
        this.height = height;
    }

    // Leaves both values at zero.
    public Size2(int ignored) {
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new Size2(width, height);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof Size2))
            return false;
        Size2 rhs = (Size2) obj;
        return this.width == rhs.width && this.height == rhs.height;
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;
        long temp;
        // Height is hashed before width, the reverse of the field order.
        temp = Double.doubleToLongBits(height);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(width);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        // The casts truncate toward zero. For example, 2.9 by 3.1 prints 2x3, so two unequal sizes
        // can print the same string.
        return (int) width + "x" + (int) height;
    }
}

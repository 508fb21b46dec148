/*
 * Immutable value of four int measurements with value equality. clone, equals and hashCode all
 * cover the same four fields, so equal instances produce equal hashes.
 */
package app.geometry;

public final class Dimensions {
    public final int width;
    public final int height;
    public final int depth;
    public final int margin;

    public Dimensions() {
        this(0, 0, 0, 0);
    }

    public Dimensions(int width, int height, int depth, int margin) {
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.margin = margin;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new Dimensions(width, height, depth, margin);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof Dimensions))
            return false;
        Dimensions rhs = (Dimensions) obj;
        return width == rhs.width
                && height == rhs.height
                && depth == rhs.depth
                && margin == rhs.margin;
    }

    // Hashes the values as doubles, margin first.
    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;
        long temp;
        temp = Double.doubleToLongBits(margin);
        // Each int widens exactly to a double, so equal ints give equal bits. For example, a
        // margin of 0 has bits 0, and this step yields 31 * 1 + 0 = 31.
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(depth);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(width);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(height);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        // Width and height are separated by commas, while depth and margin are joined by x. For
        // example, Dimensions(1, 2, 3, 4) prints {1, 2, 3x4}.
        return "{" + width + ", " + height + ", " + depth + "x" + margin + "}";
    }
}

/*
 * Immutable point of two doubles with value equality and a hash built from the bit patterns of
 * both coordinates.
 */
package app.geometry;

public final class Point2 {
    public final double x;
    public final double y;

    public Point2() {
        this(0.0, 0.0);
    }

    public Point2(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new Point2(x, y);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof Point2))
            return false;
        Point2 rhs = (Point2) obj;
        // The comparison is exact with no tolerance, so coordinates that differ only by rounding,
        // such as 0.1 + 0.2 against 0.3, are not equal.
        return this.x == rhs.x && this.y == rhs.y;
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;
        long temp;
        temp = Double.doubleToLongBits(x);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(y);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        // Uses Java's default double formatting; for example, (1, 2.5) prints {1.0, 2.5}.
        return "{" + x + ", " + y + "}";
    }
}

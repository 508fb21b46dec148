/*
 * Combines an origin point, a size and a scale factor into one value with value equality. Each
 * transform owns the Point2 and Size2 instances it holds, so later changes to a Size2 the caller
 * passed in do not reach it. The hash is computed from the five numbers directly.
 */
package app.geometry;

public final class Transform {
    public final Point2 origin;
    public final Size2 size;
    public final double scale;

    public Transform() {
        origin = new Point2();
        size = new Size2();
        scale = 0;
    }

    public Transform(Point2 origin, Size2 size, double scale) {
        // Copying the Size2 matters because Size2 is mutable; sharing the caller's instance would
        // let outside writes change this transform and its hash. A null origin or size throws
        // NullPointerException here.
        this.origin = new Point2(origin.x, origin.y);
        this.size = new Size2(size.width, size.height);
        this.scale = scale;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Goes through the copying constructor, so the clone gets fresh origin and size objects
        // rather than sharing them.
        return new Transform(origin, size, scale);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof Transform))
            return false;
        Transform rhs = (Transform) obj;
        return origin.equals(rhs.origin)
                && size.equals(rhs.size)
                && scale == rhs.scale;
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;
        long temp;
        // Hashes the raw components in the order origin x, origin y, width, height, scale, rather
        // than combining origin.hashCode and size.hashCode.
        temp = Double.doubleToLongBits(origin.x);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(origin.y);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(size.width);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(size.height);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(scale);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        // For example, origin (1, 2) with size 3 by 4 and scale 0.5 prints { {1.0, 2.0} 3x4 * 0.5
        // }.
        return "{ " + origin + " " + size + " * " + scale + " }";
    }
}

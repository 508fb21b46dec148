/*
 * Adds four public float fields to what its y8.e_2 base class holds, and declares Cloneable.
 */
package app.bottomappbar;

public final class BottomAppBarSavedState extends y8.e_2 implements Cloneable {

    public float fabTranslation;
    public float cradleRadius;
    public float hiddenOffset;
    public float cradleDepth;
}

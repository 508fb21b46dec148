/*
 * Returns a fresh editor bounds info builder for the caller to fill and build.
 */
package app.textfield.semantics;

import android.view.inputmethod.EditorBoundsInfo;

public final class EditorBoundsInfoFactory {

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }
}

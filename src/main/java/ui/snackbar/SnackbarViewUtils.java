package ui.snackbar;

import android.graphics.RenderNode;
import android.view.accessibility.AccessibilityManager;

public final class SnackbarViewUtils {

    public static int getAccessibilityTimeout(AccessibilityManager accessibilityManager, int i) {
        // 3 is FLAG_CONTENT_ICONS | FLAG_CONTENT_TEXT. The result is i or the user's longer
        // accessibility timeout.
        return accessibilityManager.getRecommendedTimeoutMillis(i, 3);
    }

    public static void applyElevation(RenderNode renderNode, float f) {
        renderNode.setElevation(f);
    }
}

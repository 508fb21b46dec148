package ui.snackbar;

import android.graphics.RenderNode;
import android.view.accessibility.AccessibilityManager;

public final class SnackbarViewUtils {

    public static int getAccessibilityTimeout(AccessibilityManager accessibilityManager, int originalTimeout) {
        // 3 is FLAG_CONTENT_ICONS | FLAG_CONTENT_TEXT. The result is originalTimeout or the user's longer
        // accessibility timeout.
        return accessibilityManager.getRecommendedTimeoutMillis(originalTimeout, 3);
    }

    public static void applyElevation(RenderNode renderNode, float elevation) {
        renderNode.setElevation(elevation);
    }
}

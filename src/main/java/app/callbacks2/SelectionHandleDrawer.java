/*
 * A draw callback that draws the content, then draws the handle shape moved right by the stored
 * radius and turned 45 degrees, with the colour filter applied.
 */
package app.callbacks2;

import kotlin.Unit;
import draw.ContentDrawScope;
import draw.DrawContext;
import draw.DrawScope;
import app.reminders.SessionAdapter;
import app.providers.FeedNotificationChannelProvider;
import graphics.Brush;
import graphics.ColorFilterHelper;

import function.Function1;

public final class SelectionHandleDrawer implements Function1 {
    public final float radius;
    public final Brush shape;
    public final ColorFilterHelper brush;

    public SelectionHandleDrawer(float f, Brush brush, ColorFilterHelper colorFilterHelper) {
        this.radius = f;
        this.shape = brush;
        this.brush = colorFilterHelper;
    }

    @Override
    public final Object invoke(Object obj) {
        ContentDrawScope contentDrawScope = (ContentDrawScope) obj;
        // Content is drawn before the canvas is saved, so the transform below affects only the
        // handle.
        contentDrawScope.drawContent();
        DrawContext drawContext = contentDrawScope.getDrawContext();
        long size = drawContext.getSize();
        drawContext.getCanvas().save();
        try {
            SessionAdapter transform = drawContext.getTransform();
            // The shape is translated first and then rotated about the zero offset, so the
            // rotation turns around the translated origin.
            transform.translate(this.radius, 0.0f);
            transform.rotateAbout(45.0f, 0L);
            DrawScope.drawPainter$default(contentDrawScope, this.shape, 0L, this.brush, 46);
            return Unit.INSTANCE;
        } finally {
            // This runs whether or not drawing throws, using the size captured before the
            // transform.
            FeedNotificationChannelProvider.resetAndSet(drawContext, size);
        }
    }
}

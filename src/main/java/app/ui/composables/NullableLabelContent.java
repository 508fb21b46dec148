/*
 * Content block that shows an image for the captured label through AsyncImageWithBackground, or
 * emits nothing when the label is null. It reads the Composer and the changed bits from its third
 * and fourth arguments and skips the body when those bits allow.
 */
package app.ui.composables;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import app.theme.shape.RoundedCornerShapes;
import app.compose.screen.ThemeLocals;
import app.ui.dimens11.Dimens;
import app.ui.image.AsyncImageWithBackgroundKt;
import app.ui.image.PlaceholderSize;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class NullableLabelContent implements Function4 {
	public final Object label;
	public final float size;
	public final long color;

	/**
	 * Takes color before size, unlike the field order.
	 */
	public NullableLabelContent(Object label, long color,
			float size) {
		this.label = label;
		this.size = size;
		this.color = color;
	}

	@Override
	public final Object invoke(Object hoveredItemIndex, Object heightDp,
			Object composer, Object changed) {
		Composer composer1 = (Composer) composer;
		int changed2 = (int) changed;

		if (composer1.shouldExecute((changed2 & 0b10000001) != 0b10000000, changed2 & 1)) {
			Object value = this.label;
			// Each branch opens its own replaceable group with a distinct key, so on recomposition
			// the composer can tell which branch ran before.
			if (value == null) {
				composer1.startReplaceableGroup(1566449329);
				composer1.endReplaceableGroup();
			} else {
				composer1.startReplaceableGroup(1566449330);
				float size = Dimens.sizeFiftySixAlias;
				// The shape argument comes from radiusS of the RoundedCornerShapes provided
				// through ThemeLocals.shapes, so it follows the current theme.
				RoundedCornerShapes shapes = (RoundedCornerShapes) composer1.consume(ThemeLocals.shapes);
				TextStyle shape = shapes.radiusS;
				PlaceholderSize.ExtraLarge variant = PlaceholderSize.ExtraLarge.INSTANCE;
				float size1 = this.size;
				long color = this.color;

				AsyncImageWithBackgroundKt.AsyncImageWithBackground(null, value,
						0, size, size1, shape, 0L, 0L, color, null, variant, null,
						null, composer1, 0, 0b110000, 13765);

				composer1.endReplaceableGroup();
			}
		} else {
			composer1.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}

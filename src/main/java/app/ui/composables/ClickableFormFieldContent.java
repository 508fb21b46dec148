/*
 * Holds every argument of CustomClickableFormTextField in final fields so the call can be replayed
 * against a Composer. The constructor only stores values, and invoke copies them back out and
 * forwards them in the same order. It adds two normalised flag words and the defaultFlags value.
 * Nothing is reassigned after construction, so each invocation renders the field with identical
 * inputs.
 */
package app.ui.composables;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType;

import app.ui.formtextfield.FormTextFieldTypography;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ClickableFormFieldContent implements Function2 {
	/**
	 * Flag words for the callee's two parameter groups; invoke normalises both with
	 * updateChangedFlags before forwarding.
	 */
	public final int changed, changed1;
	public final Modifier modifier;
	public final String title;
	public final String subtitle;
	public final Function1 onClick;
	public final FormTextFieldTypography colors;
	public final CustomClickableFormTextFieldErrorType errorType;
	public final Integer count;
	public final float width, height;
	public final String contentDescription;
	public final Function0 onDismiss;
	public final boolean selected;
	public final int defaultFlags;

	public ClickableFormFieldContent(
			Modifier modifier,
			String title,
			String subtitle,
			Function1 onClick,
			FormTextFieldTypography colors,
			CustomClickableFormTextFieldErrorType errorType,
			Integer count,
			float width,
			float height,
			String contentDescription,
			Function0 onDismiss,
			boolean selected,
			int changed,
			int changed1,
			int defaultFlags
	) {
		this.modifier = modifier;
		this.title = title;
		this.subtitle = subtitle;
		this.onClick = onClick;
		this.colors = colors;
		this.errorType = errorType;
		this.count = count;
		this.width = width;
		this.height = height;
		this.contentDescription = contentDescription;
		this.onDismiss = onDismiss;
		this.selected = selected;
		this.changed = changed;
		this.changed1 = changed1;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		final Composer composer1 = (Composer) composer;

		// ORing in 1 sets bit 0 of the first word, which Compose reads as a request to run the
		// body rather than skip; the second word is normalised as stored.
		int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
		int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
		Modifier modifier = this.modifier;
		String title = this.title;
		String subtitle = this.subtitle;
		Function1 onClick = this.onClick;
		FormTextFieldTypography colors = this.colors;
		CustomClickableFormTextFieldErrorType errorType = this.errorType;
		Integer count = this.count;
		float width = this.width;
		float height = this.height;
		String contentDescription = this.contentDescription;
		Function0 onDismiss = this.onDismiss;
		boolean selected = this.selected;
		int defaultFlags = this.defaultFlags;
		// Order must match the callee's parameter list exactly: title and subtitle are both String
		// and width and height both float, so a swap would still compile.
		CustomClickableFormTextFieldKt.CustomClickableFormTextField(modifier,
				title, subtitle, onClick, colors, errorType, count, width,
				height, contentDescription, onDismiss, selected, composer1,
				changed1, changed2, defaultFlags);
		return Unit.INSTANCE;
	}
}

/*
 * Produces a new CustomClickableFormTextFieldState on every call from the captured text, enabled
 * flag and error type, always with readOnly false.
 */
package app.ui.composables;

import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType;

import kotlin.jvm.functions.Function0;

public final class FormFieldStateFactory implements Function0 {
	public final String text;
	public final boolean enabled;
	public final CustomClickableFormTextFieldErrorType errorType;

	public FormFieldStateFactory(String text, boolean enabled,
			CustomClickableFormTextFieldErrorType errorType) {
		this.text = text;
		this.enabled = enabled;
		this.errorType = errorType;
	}

	@Override
	public final Object invoke() {
		String text = this.text;
		boolean enabled = this.enabled;
		// Fixed at false, so states built by this factory are never read-only, whatever the
		// captured values are.
		boolean readOnly = false;
		CustomClickableFormTextFieldErrorType errorType = this.errorType;
		return new CustomClickableFormTextFieldState(text, enabled,
				readOnly, errorType);
	}
}

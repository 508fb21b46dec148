/*
 * Stores a modal's title, its ModalComponentState and the change flags, so that a recomposition
 * can run MeasurementUtilsKt.ModalContent again with them and the composer it is given.
 */
package dialog;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

import app.measure.MeasurementUtilsKt;



import modal.ModalComponentState;

/**
 * Recomposition callback that re-invokes the modal content with the captured arguments.
 */
public final class LabelledContentLambda implements Function2 {
	public final int changedBits;
	public final ModalComponentState state;
	public final String title;

	public LabelledContentLambda(String title, ModalComponentState state, int changedBits) {
		this.title = title;
		this.state = state;
		this.changedBits = changedBits;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		Composer composerState = (Composer) composer;
		((Integer) changed).intValue();
		// ModalContent takes the flags first and the title last, unlike the constructor; bit 0
		// (Compose's force-recompose flag) is ORed in before updateChangedFlags.
		MeasurementUtilsKt.ModalContent(RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.state, composerState, this.title);
		return Unit.INSTANCE;
	}
}

/*
 * Stores a dialog's title, its ModalComponentState, the primary and secondary callbacks, and the
 * change flags. When Compose recomposes, invoke casts the composer and calls
 * ContentUpdater.DialogContent again with these values.
 */
package dialog;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;


import app.ui.content.ContentUpdater;


import modal.ModalComponentState;

import kotlin.jvm.functions.Function0;

/**
 * Recomposition callback that re-invokes the dialog content with the captured arguments.
 */
public final class StatefulContentLambda implements Function2 {
	public final int changedBits;
	public final Function0 onPrimary;
	public final Function0 onSecondary;
	public final ModalComponentState state;
	public final String title;

	public StatefulContentLambda(String title, ModalComponentState state, Function0 onPrimary, Function0 onSecondary, int changedBits) {
		this.title = title;
		this.state = state;
		this.onPrimary = onPrimary;
		this.onSecondary = onSecondary;
		this.changedBits = changedBits;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		Composer composerState = (Composer) composer;
		((Integer) changed).intValue();
		// The arguments follow DialogContent's order, with the composer second to last. Bit 0
		// (Compose's force-recompose flag) is ORed into the stored flags before
		// updateChangedFlags; the changed argument of invoke is unboxed and ignored.
		ContentUpdater.DialogContent(this.title, this.state, this.onPrimary, this.onSecondary, composerState, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
		return Unit.INSTANCE;
	}
}

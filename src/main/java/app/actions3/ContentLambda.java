/*
 * Stores a content callback and its change flags, so that a recomposition can call
 * ActionButtons.Content again with that callback and the composer it is given.
 */
package app.actions3;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;



import kotlin.jvm.functions.Function0;

/**
 * Recomposition callback that re-invokes the action content with the captured arguments.
 */
public final class ContentLambda implements Function2 {
	public final Function0 content;
	public final int changedBits;

	public ContentLambda(int changedBits, Function0 content) {
		this.content = content;
		this.changedBits = changedBits;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		Composer composerState = (Composer) composer;
		((Integer) changed).intValue();
		// Bit 0 (Compose's force-recompose flag) is ORed into the stored flags and passed through
		// updateChangedFlags; the changed argument of invoke is ignored.
		ActionButtons.INSTANCE.Content(this.content, composerState, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
		return Unit.INSTANCE;
	}
}

/*
 * When run, launches a SelectorScrollCoroutine built from the captured index and LazyListState in
 * the captured CoroutineScope.
 */
package app.ui.composables;

import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import lazylist.LazyListState;

public final class LaunchPageAction implements Function0 {
	public final CoroutineScope scope;
	public final LazyListState page;
	public final int index;

	public LaunchPageAction(CoroutineScope scope, LazyListState page, int index) {
		this.scope = scope;
		this.page = page;
		this.index = index;
	}

	@Override
	public final Object invoke() {
		CoroutineScope scope = this.scope;
		LazyListState page0 = this.page;
		int index = this.index;
		SelectorScrollCoroutine corut = new SelectorScrollCoroutine(index, null,
				page0);
		// Nothing here tracks earlier runs, so each run launches another coroutine.
		CoroutineLauncher.launch(scope, null, null, corut, 3);
		return Unit.INSTANCE;
	}
}

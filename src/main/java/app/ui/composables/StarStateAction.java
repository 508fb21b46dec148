/*
 * Two no-argument actions in one class, picked by the constructor used. One computes an item index
 * from a LazyListState, and the other reports an index to a callback and resets a star animation.
 * The shared fields hold different types per mode, and invoke casts them back by kind.
 */
package app.ui.composables;

import app.animation.StarAnimationHolder;
import app.onboarding.ui.AppUtils;
import collections.ListUtils;
import com.talratix.guarda.common.ui.components.StarAnimationState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import lazylist.ItemInfo;
import lazylist.LazyListState;

import java.util.List;

public final class StarStateAction implements Function0 {
	// 0: compute an item index from the list state; otherwise report the index and reset the animation.
	public final int kind;
	public final Object callback;
	public final int index;
	public final Object state;

	public StarStateAction(LazyListState listState, String searchText, int searchItemsSize) {
		this.kind = 0;
		this.callback = listState;
		this.state = searchText;
		this.index = searchItemsSize;
	}

	public StarStateAction(Function1 showAnimation, int i, StarAnimationHolder starAnimationHolder) {
		this.kind = 1;
		this.callback = showAnimation;
		this.index = i;
		this.state = starAnimationHolder;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				LazyListState listState = (LazyListState) this.callback;
				String searchText = (String) this.state;
				int searchItemsSize = this.index;
				int indexOfCurrentItem;
				// No visible items and no search text: use half the count, e.g. 9 / 2 = 4 by
				// integer division.
				if (listState.layoutInfo().visibleItemsInfo().isEmpty() && searchText == null)
					indexOfCurrentItem = searchItemsSize / 2;
				else {
					// The threshold is 1.5 times the count, e.g. 15 for 10 items; fewer visible
					// items than that picks the first visible index.
					if (listState.layoutInfo().visibleItemsInfo().size() < searchItemsSize / 2 + searchItemsSize)
						indexOfCurrentItem = listState.firstVisibleItemIndex();
					else {
						List<ItemInfo> list = listState.layoutInfo().visibleItemsInfo();
						ItemInfo itemInfo = (ItemInfo) ListUtils.getOrNull(listState.layoutInfo().visibleItemsInfo().size() / 2, list);
						// A missing middle item leaves indexObj null for unboxInt to convert.
						Integer indexObj = itemInfo != null ? itemInfo.getIndex() : null;
						indexOfCurrentItem = AppUtils.unboxInt(indexObj);
					}
				}
				return indexOfCurrentItem;
			default:
				Function1 callback = (Function1) this.callback;
				StarAnimationHolder starAnimationHolder = (StarAnimationHolder) this.state;
				int index = this.index;
				callback.invoke(index);
				// The reset follows the callback, so the callback runs while the animation state
				// is still unchanged.
				starAnimationHolder.animationState.setValue(StarAnimationState.INITIAL);
				return Unit.INSTANCE;
		}
	}
}

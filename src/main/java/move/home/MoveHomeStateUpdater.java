/*
 * Copies the home UI state with badge models built from items, a value chosen by the item count,
 * and the count itself when it is above two.
 */
package move.home;

import kotlin.jvm.functions.Function1;
import app.badges.BadgeMapper;

import java.util.List;

public final class MoveHomeStateUpdater implements Function1 {
    public final List items;
    public final int count;

    public MoveHomeStateUpdater(List items, int count) {
        this.items = items;
        this.count = count;
    }

    @Override
    public final Object invoke(Object p1) {
        // A size of 2 picks 2131952102, above 2 picks 2131952103, and 0 or 1 picks 2131952101. A
        // count of 3 passes 3, while 2 or less passes null.
        MoveHomeUiState moveHomeUiStateCopy = MoveHomeUiState.copy((MoveHomeUiState) p1, null, false, false, false, false, null, null, null, null, null, null, null, null, false, false, null, null, BadgeMapper.toUiModels(this.items), this.items.size() == 2 ? 2131952102 : this.items.size() > 2 ? 2131952103 : 2131952101, this.count > 2 ? Integer.valueOf(this.count) : null, null, null, null, null, null, null, false, null, false, null, null, null, -917505, 1);
        return moveHomeUiStateCopy;
    }
}

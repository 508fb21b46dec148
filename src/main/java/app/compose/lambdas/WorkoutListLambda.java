/*
 * Draws the home tabs pager from a captured HomeDataUiState, a position, a timestamp and a
 * page-click callback. invoke reads four values off the state on each run that is not skipped, not
 * at construction time. The values passed are therefore whatever the state object holds when the
 * pager is drawn.
 */
package app.compose.lambdas;



import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.home.cards.HomeTabsKt;
import app.sections.HomeTabData;

import dashboard.home.datafactory.HomeDataUiState;

import java.util.List;

public final class WorkoutListLambda implements Function2 {
  public final HomeDataUiState state;
  public final int position;
  public final long timestamp;
  public final Function1 callback;

  public WorkoutListLambda(HomeDataUiState workoutListUiState, int position, long timestamp, Function1 onPageClick) {
    this.state = workoutListUiState;
    this.position = position;
    this.timestamp = timestamp;
    this.callback = onPageClick;
  }

  @Override
  public final Object invoke(Object p0, Object p1) {
    Composer composer = (Composer) p0;
    int changed = (Integer) p1;
    // With changed = 2 the low two bits equal 2, and the pager may be skipped. With 0 or 3 it is
    // drawn.
    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
      HomeDataUiState uiState = this.state;
      boolean isLoading = uiState.isLoading;
      boolean hasMultipleHomeTabs = uiState.hasMultipleHomeTabs;
      boolean isCalendarShown = uiState.isCalendarShown;
      List<HomeTabData> homeTabDataList = uiState.homeTabDataList;
      // position and timestamp come from the constructor, not from the state, so they stay fixed
      // for the lifetime of this lambda.
      HomeTabsKt.HomeTabsPager(isLoading, hasMultipleHomeTabs, isCalendarShown, this.position, homeTabDataList, this.timestamp, this.callback, composer, 0);
    } else {
      composer.skipToGroupEnd();
    }

    return Unit.INSTANCE;
  }
}

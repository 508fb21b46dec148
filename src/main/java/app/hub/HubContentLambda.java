/*
 * Composable body for the hub screen. Unless the composer skips it, it pads the root modifier for
 * the action bar and calls RefreshBox with the refreshing flag from the captured HubUiState and an
 * inner SwipeRefreshContent body. The constructor stores the state, the callbacks and the list and
 * scroll objects in final fields, and invoke reads them on every run. Changing any of them
 * therefore needs a new instance.
 */
package app.hub;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import components.RefreshBoxKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lambdas.ComposableLambdaFactory;

import lists.LazyListState;

import app.pair.ModifierExtKt;


import scroll.ListScrollState;


public final class HubContentLambda implements Function2 {
    public HubContentLambda(HubUiState viewModelState, Function0 onSubmit, Function0 onRefresh, Function1 onPatientChange, Function1 onDoctorChange, Function1 onBecomePremiumClick, Function0 onCancel, LazyListState theme, ListScrollState strings) {
        this.viewModelState = viewModelState;
        this.onSubmit = onSubmit;
        this.onCancel = onRefresh;
        this.onPatientChange = onPatientChange;
        this.onDoctorChange = onDoctorChange;
        this.onBecomePremiumClick = onBecomePremiumClick;
        this.onRetry = onCancel;
        this.theme = theme;
        this.strings = strings;
}

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer o3 = (Composer) o1;
        int n = (int) o2;
        // Low two bits of n equal to 2 report that no argument changed, and bit 0 is passed as the
        // force flag. When the composer declines to execute, the whole body is skipped through
        // skipToGroupEnd.
        if (o3.shouldExecute((n & 3) != 2, n & 1)) {
            Modifier modifier = Modifier.Companion.INSTANCE;
            modifier = ModifierExtKt.actionBarPadding(modifier);
            HubUiState a2 = viewModelState;
            boolean isRefreshing = a2.isRefreshing;
            // SwipeRefreshContent is wrapped in a ComposableLambda under a fixed group key with
            // the current composer. It captures the state, the callbacks, theme and strings, which
            // RefreshBox receives as its content.
            ComposableLambda composed_page1 = ComposableLambdaFactory.rememberLambda(-586179404, new SwipeRefreshContent(a2, onCancel, onPatientChange, this.onDoctorChange, onBecomePremiumClick, onRetry, theme, strings), o3);
            int i7 = 24;

            boolean clearsKeyboard = false;

            Function0 onRetry = onSubmit;
            // RefreshBox gets the onSubmit field as its third argument, clearsKeyboard false and
            // null in the fifth position. The two trailing ints are passed unchanged.
            RefreshBoxKt.RefreshBox(modifier, isRefreshing, onRetry, clearsKeyboard,
                    null, composed_page1, o3, 196608, i7);
        } else {
            o3.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final HubUiState viewModelState;
    public final Function0 onSubmit;
    public final Function0 onCancel;
    public final Function1 onPatientChange;
    public final Function1 onDoctorChange;
    public final Function1 onBecomePremiumClick;
    public final Function0 onRetry;
    public final LazyListState theme;
    public final ListScrollState strings;
}

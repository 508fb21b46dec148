/*
 * Serves as a zero-argument callback for several screens, with the body chosen by id and the two
 * captured objects cast to whatever the case expects. Case 0 runs stored text-transform callbacks
 * and caches the result. Case 1 hides a bottom sheet and reports HEIGHT. Case 2 forwards an
 * AcademyTag. Case 3 builds a PersonalInfoUi copy carrying a new full name. Case 4 pops navigation
 * or finishes the activity. The default case runs a callback and then hides a modal. A captured
 * object of the wrong type raises ClassCastException only when invoke runs.
 */
package app.callbacks2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.talratix.guarda.domain.bottomsheet.SelectorWheelBottomSheetIds;
import com.talratix.guarda.webview.translucent.WebViewTranslucentActivity;

import androidx.compose.ui.text.AnnotatedString;
import app.ui.base.BaseComposeActivity;
import app.navigation12.BaseStateViewModel;
import academy3.AcademyTag;
import editprofile.EditProfileViewModel;
import editprofile.EditProfileUiState;
import events.EventLogger;
import profile.ui.state.PersonalInfoUi;
import modal.ModalComponentState;
import sheet.BottomSheetState;
import snapshot.StateList;
import kotlin.jvm.functions.Function0;

public final class DragLambda implements Function0 {

    public final Object first;
    public final Object second;
    /**
     * Values outside 0 to 4 reach the default branch, which expects a Function0 and a
     * ModalComponentState.
     */
    public final int id;

    public DragLambda(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {

        switch (this.id) {

            case 0:

                C0.c2_2 tls = (C0.c2_2) this.first;
                AnnotatedString text = (AnnotatedString) this.second;

                // With a null first object, no callbacks run and the captured text is returned as
                // is.
                if (tls != null) {

                    StateList<Function1<TextHolder, Unit>> callbacks = tls.c;
                    AnnotatedString updatedText;

                    // When there are no callbacks, the cached text is kept. Otherwise, each
                    // callback receives the same holder seeded with the cached text and may
                    // replace current. For example, if one callback sets "A" and the next sets
                    // "B", the result is "B".
                    if (callbacks.isEmpty()) {
                        updatedText = tls.b;
                    } else {

                        TextHolder holder =
                                new TextHolder(tls.b);

                        // The size is read once, so callbacks added to the list while the loop
                        // runs are not invoked in this pass.
                        int count = callbacks.size();

                        for (int i = 0; i < count; i++) {
                            callbacks.get(i).invoke(holder);
                        }

                        updatedText = holder.current;
                    }

                    // The result is written back, so the next invoke seeds the holder with the
                    // transformed text and the callbacks apply again on top of it.
                    tls.b = updatedText;

                    // A null result falls back to the captured text; the cache itself still stores
                    // the null.
                    return updatedText != null
                            ? updatedText
                            : text;
                }

                return text;

            case 1:

                BottomSheetState s = (BottomSheetState) this.first;
                Function1 f = (Function1) this.second;

                // The sheet is hidden before the callback receives HEIGHT.
                s.setShown(false);
                f.invoke(SelectorWheelBottomSheetIds.HEIGHT);

                return Unit.INSTANCE;

            case 2:

                ((Function1) this.first)
                        .invoke((AcademyTag) this.second);

                return Unit.INSTANCE;

            case 3:

                BaseStateViewModel vm =
                        (EditProfileViewModel) this.first;

                String fullName =
                        (String) this.second;

                // The copy is based on the state value at the moment of this call. A null
                // personalInfoUi yields null instead of a copy.
                EditProfileUiState state =
                        (EditProfileUiState) vm.state.getValue();

                PersonalInfoUi current =
                        state.personalInfoUi;

                // Only the fullName position gets a real value; the remaining arguments are null,
                // false or the trailing int passed to copy.
                return current == null
                        ? null
                        : PersonalInfoUi.copy(
                        current,
                        null,
                        null,
                        false,
                        null,
                        null,
                        fullName,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        268435391
                );

            case 4:

                EventLogger nc =
                        (i5.J_2) this.first;

                BaseComposeActivity ba =
                        (WebViewTranslucentActivity) this.second;

                int route =
                        WebViewTranslucentActivity.DEFAULT_ROUTE_KEY;

                // The activity is finished only when popBack returns false; otherwise it stays
                // open.
                if (!nc.popBack()) {
                    ba.finish();
                }

                return Unit.INSTANCE;

            default:

                Function0 d =
                        (Function0) this.first;

                ModalComponentState md =
                        (ModalComponentState) this.second;

                // The callback runs before the modal is marked invisible.
                d.invoke();

                md.updateVisibility(false);

                return Unit.INSTANCE;
        }
    }
}

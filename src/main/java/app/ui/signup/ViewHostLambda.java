/*
 * Two-argument composable lambda with two modes chosen by kind. Kind 0 renders
 * SupportChatButtonKt.SupportChatButton from a stored Modifier and click callback. Any other kind,
 * when the composer decides to execute, wraps a PhoenixChannelHeaderContent in the app theme and
 * gives the stored ComposeView a newly generated id; otherwise it skips the group.
 */
package app.ui.signup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import composable.ComposableLambdaFactory;
import android.view.View;
import androidx.compose.ui.platform.ComposeView;
import app.chat.header2.PhoenixChannelHeaderComponent;
import app.chat.header2.PhoenixChannelHeaderContent;
import app.compose.screen.ThemeLocals;
import kotlin.jvm.functions.Function0;

public final class ViewHostLambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Modifier modifier2 = (Modifier) this.action;
                Function0 onClick = (Function0) this.platform;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // In this branch source serves as changed flags, ORed with 1.
                SupportChatButtonKt.SupportChatButton(
                    modifier2,
                    onClick,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(this.source | 1)
                );
                return Unit.INSTANCE;
            }
            default: {
                View composeView = (ComposeView) this.action;
                PhoenixChannelHeaderComponent phoenixChannelHeaderComponent =
                    (PhoenixChannelHeaderComponent) this.platform;
                Composer composer = (Composer) obj;
                // A null second argument throws NullPointerException when unboxed.
                int changed = (Integer) obj2;
                // Passes whether the low two bits differ from 2, plus bit 0; for example changed 2
                // gives false and 0, while changed 3 gives true and 1.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ThemeLocals.AppTheme(
                        0,
                        null,
                        ComposableLambdaFactory.create(
                            1727455814,
                            new PhoenixChannelHeaderContent(phoenixChannelHeaderComponent, this.source),
                            composer
                        ),
                        composer,
                        384,
                        3
                    );
                    // Runs on every executed composition, so the view's id changes each time this
                    // branch executes.
                    composeView.setId(View.generateViewId());
                } else {
                    // Skipping leaves both the theme content and the view id untouched.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * action and platform are cast per kind: Modifier and Function0 for kind 0, ComposeView and
     * PhoenixChannelHeaderComponent otherwise. source serves as flags or header input.
     */
    public ViewHostLambda(Object action, int source, int kind, Object platform) {
        this.kind = kind;
        this.action = action;
        this.platform = platform;
        this.source = source;
    }

    public final int kind;
    public final Object action;
    public final Object platform;
    public final int source;

}

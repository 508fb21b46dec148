/*
 * Captures the arguments of one full-screen video call so the composer can invoke it later as a
 * function of a Composer and change flags. Each invocation re-enters
 * WizardGetStartedScreenKt.FullScreenVideo with the stored URL, aspect ratio, avatar flag, click
 * handler and player wrapper.
 */
package app.chat.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ChatBubbleLambda implements Function2 {
    public final boolean avatarVisible;
    public final Function0 onClick;
    public final Function3 playerWrapper;
    public final String sendbirdUrl;
    public final long videoAspectRatio;

    public ChatBubbleLambda(String sendbirdUrl, long videoAspectRatio, boolean avatarVisible, Function0 onClick, Function3 playerWrapper, int changed) {
        this.sendbirdUrl = sendbirdUrl;
        this.videoAspectRatio = videoAspectRatio;
        this.avatarVisible = avatarVisible;
        this.onClick = onClick;
        this.playerWrapper = playerWrapper;
    }

    @Override
    public final Object invoke(Object obj, Object objX2) {
        return this.invoke((Composer) obj, (Integer) objX2);
    }

    public final Unit invoke(Composer composer, Integer changed) {
        // The flags are the fixed value 3073, whose low force bit is set. The changed argument
        // handed to invoke plays no part in them.
        final int flags = RecomposeScopeImplKt.updateChangedFlags(3073);
        WizardGetStartedScreenKt.FullScreenVideo(this.sendbirdUrl, this.videoAspectRatio, this.avatarVisible, this.onClick, this.playerWrapper, composer, flags);
        return Unit.INSTANCE;
    }
}

/*
 * Captures the arguments of one VideoPlayerScreen.showVideoPlayer call and replays that call
 * whenever invoke is run with a Composer. The arguments include nullable Long start and end times,
 * two function slots and a click callback. invoke checks that its Integer argument really is an
 * Integer but never reads it, and it returns Unit.INSTANCE.
 */
package app.compose.lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.player4.VideoPlayerState;
import function.Function1;
import kotlin.jvm.functions.Function0;

    public final class SummaryRowLambda implements Function2 {
        public final Modifier modifier;
        public final String title;
        public final VideoPlayerState item;
        public final String subtitle;
        public final Function2 icon;
        public final Long startTime;
        public final Long endTime;
        public final Function0 onClick;
        public final int changed;
        public final int changed1;
        public final Function1 content;

        /**
         * i and z become changed and changed1, and the final int parameter is discarded.
         */
        public SummaryRowLambda(final Modifier modifier, final String title, final VideoPlayerState item,
                                final String subtitle, final Function2 icon, final Long startTime,
                                final Long endTime, final Function0 onClick,
                                final int i, final int z, final Function1 content, final int unused) {
            this.modifier = modifier;
            this.title = title;
            this.item = item;
            this.subtitle = subtitle;
            this.icon = icon;
            this.startTime = startTime;
            this.endTime = endTime;
            this.onClick = onClick;
            this.changed = i;
            this.changed1 = z;
            this.content = content;
        }

        @Override
        public final Object invoke(final Object o, final Object o2) {
            final Composer composer = (Composer) o;
            ((Integer) o2).getClass();
            // The mask normalized here is a fixed constant rather than one derived from the stored
            // fields; changed and changed1 go to showVideoPlayer as ordinary arguments ahead of
            // the composer.
            final int i = RecomposeScopeImplKt.updateChangedFlags(24577);
            VideoPlayerScreen.showVideoPlayer(this.modifier, this.title, this.item, this.subtitle, this.icon, this.startTime, this.endTime, this.onClick, this.changed, this.changed1, this.content, composer, i);
            return Unit.INSTANCE;
        }
    }

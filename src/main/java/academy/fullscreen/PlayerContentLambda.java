/*
 * Compose page lambda for a video player. Given a page index, a composer and changed flags, it
 * remembers four callbacks built from the captured map, state and animation objects. It then
 * returns the VideoPlayerState from rememberVideoPlayerState. Only the query callback is rebuilt
 * when the captured map changes; the other three are created on first composition and kept.
 */
package academy.fullscreen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import compose.IntStateLambda;

import function.Function1;
import function.Function3;

import app.gamestate.calc.MetricFormatterFunction;

import java.util.Map;

import app.player4.VideoPlayerState;
import app.player4.VideoPlayerStateKt;

import recoverpassword.PairDispatchFunction;

import runtime.Animatable;
import runtime.IntState2;

import app.signup.data.CombinedQueryFunction;

public final class PlayerContentLambda implements Function3 {

    /**
     * The page whose index equals this value is passed to the player as true in the second
     * argument; every other page gets false.
     */
    public final int index;
    public final Map locals;
    public final Function1 onChange;
    public final MutableState state;
    public final IntState2 onAction;
    public final Animatable onPreview;

    public PlayerContentLambda(
            int index,
            Map locals,
            Function1 onChange,
            MutableState state,
            IntState2 onAction,
            Animatable onLoading) {
        this.index = index;
        this.locals = locals;
        this.onChange = onChange;
        this.state = state;
        this.onAction = onAction;
        this.onPreview = onLoading;
    }

    @Override
    public final Object invoke(Object index, Object composer, Object flags) {
        // The arguments arrive boxed in Function3 order: the page index, the composer, then the
        // caller's changed flags.
        int page = (Integer) index;
        Composer $composer = (Composer) composer;
        int changedFlags = (Integer) flags;
        $composer.startReplaceGroup(-1872883809);
        // Keeps only the caller's bits for the page parameter (mask 0xE) and adds fixed bits.
        // Flags of 6 give 0x36C00006, and the same value survives the mask at the call below.
        int $changed = 0x36C00000 | (changedFlags & 0xE);
        Map $this$remember$iv = this.locals;

        Function1 remembered;
        Object queryValue;

        // The four remembered slots are read in this order on every composition, so moving or
        // skipping one shifts the others onto the wrong stored objects.
        boolean localsChanged = $composer.changed($this$remember$iv);
        queryValue = $composer.rememberedValue();
        if (localsChanged || queryValue == Composer.ComposerEmpty.Empty) {
            queryValue = new CombinedQueryFunction(6, this.locals, this.state);
            $composer.updateRememberedValue(queryValue);
        }

        remembered = (Function1) queryValue;
        Function1 queryCallback = remembered;
        Object stateValue = $composer.rememberedValue();
        // Created once, so if a later lambda instance carries different state or onAction objects,
        // the callback built from the first ones stays.
        if (stateValue == Composer.ComposerEmpty.Empty) {
            stateValue = new PairDispatchFunction(6, this.state, this.onAction);
            $composer.updateRememberedValue(stateValue);
        }

        remembered = (Function1) stateValue;
        Function1 stateCallback = remembered;
        Object previewValue = $composer.rememberedValue();
        if (previewValue == Composer.ComposerEmpty.Empty) {
            previewValue = new MetricFormatterFunction(this.onPreview, 6);
            $composer.updateRememberedValue(previewValue);
        }

        remembered = (Function1) previewValue;
        Function1 previewCallback = remembered;
        Object actionValue = $composer.rememberedValue();
        if (actionValue == Composer.ComposerEmpty.Empty) {
            actionValue = new IntStateLambda(this.onAction, 7);
            $composer.updateRememberedValue(actionValue);
        }

        Function2 actionContent = (Function2) actionValue;
        VideoPlayerState playerState = VideoPlayerStateKt.rememberVideoPlayerState(
                page,
                page == this.index,
                queryCallback,
                this.onChange,
                null,
                stateCallback,
                previewCallback,
                actionContent,
                null,
                $composer,
                $changed & 14 | 0x36C00000,
                1100);
        // Closes the group opened at the start; the start and end calls run as a pair on every
        // invocation.
        $composer.endReplaceGroup();
        return playerState;
    }
}

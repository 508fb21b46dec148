/*
 * Composes an ImageCard for a book page from captured fields, two MutableState holders and three
 * remembered callbacks. When the composer says the group must run, invoke reads the progress and
 * offset states, fetches or creates the size setters and an OffsetCallback, then calls ImageCard;
 * otherwise it skips the group. The offset and zoom holders are shared with those callbacks, so
 * OffsetCallback sees their current values at tap time.
 */
package app.blur;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import android.graphics.Bitmap;


import app.form2.FocusStateLambda;

import app.screens4.SizeStateSetter;

import app.ui.dimens11.Dimens;

import chat.message.PerformClickAction;

import chat.sendbird.domain.SendbirdCustomMetaData;


/**
 * Builds the ImageCard, remembering the size setters and the tap callback
 * (recreated when the density or the action changes).
 */
public final class ReaderScreenContent implements Function2 {

    public final String bookId;
    public final SendbirdCustomMetaData query;
    public final MutableState progressState;
    public final Bitmap bitmap;
    public final Shape contentScale;
    public final B0.h_2 modifier;
    public final MutableState offsetState;
    public final Density layoutData;
    public final PerformClickAction state;
    public final Function1 onDismiss;
    public final MutableState zoomState;
    /**
     * Handed to each new OffsetCallback, which emits its events into this source.
     */
    public final MutableInteractionSource scrollState;

    public ReaderScreenContent(String bookId, SendbirdCustomMetaData query,
                        MutableState progressState, Bitmap bitmap,
                        Shape contentScale, B0.h_2 modifier,
                        MutableState offsetState, Density layoutData,
                        PerformClickAction state, Function1 onDismiss,
                        MutableState zoomState, MutableInteractionSource scrollState) {
        this.bookId = bookId;
        this.query = query;
        this.progressState = progressState;
        this.bitmap = bitmap;
        this.contentScale = contentScale;
        this.modifier = modifier;
        this.offsetState = offsetState;
        this.layoutData = layoutData;
        this.state = state;
        this.onDismiss = onDismiss;
        this.zoomState = zoomState;
        this.scrollState = scrollState;
    }

    @Override
    public Object invoke(Object composerObj, Object intObj) {
        Composer composer = (Composer) composerObj;
        int executionMode = (Integer) intObj;

        // Skip when nothing changed and the composer allows skipping.
        if (composer.shouldExecute((executionMode & 3) != 2, executionMode & 1)) {
            Modifier paddedModifier = t0.q0_2.f(Modifier.Companion, Dimens.sizeFour);
            String title = query.getTitle();
            // The state's value is cast to Bitmap, so it must hold a Bitmap or null; a value of
            // another type throws ClassCastException here.
            Bitmap value = (Bitmap) progressState.getValue();
            MutableState offsetHolder = this.offsetState;
            // Reading these states during composition ties this scope to them, so a new value
            // makes the scope run again.
            long offset = ((a2.h_2) offsetHolder.getValue()).a;
            // The three composer.rememberedValue() reads return successive cached slots. They must keep this
            // order and count on every pass; inserting or skipping one shifts which value each
            // read returns.
            Object cached = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (cached == empty) {
                // Created only on the first pass; later passes reuse the same FocusStateLambda
                // even if offsetState now refers to another holder.
                cached = new FocusStateLambda(offsetHolder, 1);
                composer.updateRememberedValue(cached);
            }
            Function1 offsetLambda = (Function1) cached;
            Object cachedZoom = composer.rememberedValue();
            MutableState zoomHolder = this.zoomState;
            if (cachedZoom == empty) {
                cachedZoom = new SizeStateSetter(zoomHolder, 1);
                composer.updateRememberedValue(cachedZoom);
            }
            Function1 sizeLambda = (Function1) cachedZoom;
            Density density = this.layoutData;
            boolean changedLayout = composer.changedInstance(density);
            PerformClickAction clickAction = this.state;
            // The non-short-circuit | makes both changedInstance calls run on every pass; each
            // consumes a slot, so with || a true first result would skip the second and misalign
            // the slots after it.
            boolean changed = changedLayout | composer.changedInstance(clickAction);
            Object cachedCallback = composer.rememberedValue();
            // A new OffsetCallback replaces the cached one on the first pass or when either
            // instance changed, so it does not keep an old Density or click action.
            if (changed || cachedCallback == empty) {
                OffsetCallback callback = new OffsetCallback(density, offsetHolder, zoomHolder, this.scrollState, clickAction);
                composer.updateRememberedValue(callback);
                cachedCallback = callback;
            }
            Function1 offsetListener = (Function1) cachedCallback;
            // Following the order ReaderPageContent uses, bookId goes where that class passes
            // title, the query's title where it passes subtitle, and the progress bitmap where it
            // passes frontBitmap.
            BlurComposablesKt.ImageCard(paddedModifier, bookId, title, value,
                    bitmap, contentScale, modifier, offset,
                    offsetLambda, sizeLambda, offsetListener,
                    onDismiss, composer, 905969664);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

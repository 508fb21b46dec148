package app.blur;

import android.graphics.Bitmap;

import S0.t0_2;

import app.form2.FocusStateLambda;

import app.screens4.SizeStateSetter;

import app.ui.dimens11.Dimens;

import chat.message.PerformClickAction;

import chat.sendbird.domain.SendbirdCustomMetaData;

import n1.i0_2;

/**
 * Builds the ImageCard, remembering the size setters and the tap callback
 * (recreated when the density or the action changes).
 */
public final class ReaderScreenContent implements iK.o {

    public final String bookId;
    public final SendbirdCustomMetaData query;
    public final t0_2 progressState;
    public final Bitmap bitmap;
    public final i0_2 contentScale;
    public final B0.h_2 modifier;
    public final t0_2 offsetState;
    public final a2.c_2 layoutData;
    public final PerformClickAction state;
    public final iK.k_2 onDismiss;
    public final t0_2 zoomState;
    public final r0.l_2 scrollState;

    public ReaderScreenContent(String bookId, SendbirdCustomMetaData query,
                        t0_2 progressState, Bitmap bitmap,
                        i0_2 contentScale, B0.h_2 modifier,
                        t0_2 offsetState, a2.c_2 layoutData,
                        PerformClickAction state, iK.k_2 onDismiss,
                        t0_2 zoomState, r0.l_2 scrollState) {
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
        S0.o composer = (S0.o) composerObj;
        int executionMode = (Integer) intObj;

        // Skip when nothing changed and the composer allows skipping.
        if (composer.r(executionMode & 1, (executionMode & 3) != 2)) {
            // The padding here uses Dimens.sizeFour.
            h1.k_2 paddedModifier = t0.q0_2.f(h1.k_2.a_2.a, Dimens.sizeFour);
            String title = query.getTitle();
            // progressState must hold a Bitmap or null, or the cast fails.
            Bitmap value = (Bitmap) progressState.getValue();
            t0_2 offsetHolder = this.offsetState;
            long offset = ((a2.h_2) offsetHolder.getValue()).a;
            // The three composer.z() reads return successive cached slots. They must keep this
            // order and count on every pass; inserting or skipping one shifts which value each
            // read returns.
            Object cached = composer.z();
            Object empty = S0.o.a_2.a;
            // This is created only while the slot is still empty, then reused on later passes.
            if (cached == empty) {
                cached = new FocusStateLambda(offsetHolder, 1);
                composer.s(cached);
            }
            iK.k_2 offsetLambda = (iK.k_2) cached;
            Object cachedZoom = composer.z();
            t0_2 zoomHolder = this.zoomState;
            if (cachedZoom == empty) {
                cachedZoom = new SizeStateSetter(zoomHolder, 1);
                composer.s(cachedZoom);
            }
            iK.k_2 sizeLambda = (iK.k_2) cachedZoom;
            a2.c_2 density = this.layoutData;
            boolean changedLayout = composer.O(density);
            PerformClickAction clickAction = this.state;
            // The bitwise | keeps both O calls running on every pass instead of stopping after the
            // first true result.
            boolean changed = changedLayout | composer.O(clickAction);
            Object cachedCallback = composer.z();
            // The callback is rebuilt on the first pass or when density or the click action
            // compare as changed. A different offset, zoom or scroll state alone does not rebuild
            // it.
            if (changed || cachedCallback == empty) {
                OffsetCallback callback = new OffsetCallback(density, offsetHolder, zoomHolder, this.scrollState, clickAction);
                composer.s(callback);
                cachedCallback = callback;
            }
            iK.k_2 offsetListener = (iK.k_2) cachedCallback;
            BlurComposablesKt.ImageCard(paddedModifier, bookId, title, value,
                    bitmap, contentScale, modifier, offset,
                    offsetLambda, sizeLambda, offsetListener,
                    onDismiss, composer, 905969664);
        } else {
            composer.H();
        }
        return SJ.F_2.a;
    }
}

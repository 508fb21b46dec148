/*
 * Composable body that lays out a lazy column of sheet items. The column's width is padding, and
 * its height is a screen-height fraction derived from elevation. A remembered SheetItemsContent,
 * built from title, color, text style, items and shape, serves as the column's content lambda.
 * That object is recreated only when one of those five inputs changed or nothing is remembered
 * yet. When the changed bits and the composer allow skipping, the group is skipped and nothing is
 * laid out.
 */
package app.dialog;


import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;
import java.util.List;

import function.Function1;
import lazylist.LazyLists;
import app.pair.ModifierExtKt;
import app.util.common.MediaScreenHelpers;

public final class GetStarted implements Function2 {
    public final float padding;
    public final float elevation;
    public final String title;
    public final long color;
    public final TextStyle textStyle;
    public final List items;
    public final ComposableLambda shape;

    public GetStarted(float padding, float elevation, String title, long color, TextStyle textStyle, List items, ComposableLambda shape) {
        this.padding = padding;
        this.elevation = elevation;
        this.title = title;
        this.color = color;
        this.textStyle = textStyle;
        this.items = items;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier.Companion companion = Modifier.Companion.INSTANCE;
            // screenHeightFraction takes the composer, so the height is read during composition
            // rather than fixed at construction.
            float height = MediaScreenHelpers.screenHeightFraction(this.elevation, composer);
            // The sized modifier uses this.padding as width and the computed fraction as height,
            // and disableSplitMotionEvents then wraps it.
            Modifier listModifier = ModifierExtKt.disableSplitMotionEvents(SizeKt.size(companion, this.padding, height));
            String title = this.title;
            // Every check is joined with |= so each one runs and takes its composer slot in the
            // same order on every pass.
            boolean invalid = composer.changed(title);
            long color = this.color;
            // changedLong compares the primitive color without boxing it.
            invalid |= composer.changedLong(color);
            TextStyle textStyle = this.textStyle;
            invalid |= composer.changed(textStyle);
            List items = this.items;
            // changedInstance compares items by reference: a new list with equal contents still
            // rebuilds the content, while changes made to the same list instance do not.
            invalid |= composer.changedInstance(items);
            ComposableLambda shape = this.shape;
            invalid |= composer.changed(shape);
            Object content = composer.rememberedValue();
            if (invalid || content == Composer.Companion.EMPTY) {
                SheetItemsContent created = new SheetItemsContent(items, title, color, textStyle, shape);
                composer.updateRememberedValue(created);
                content = created;
            }

            // Whatever was remembered is cast to Function1 here, so the slot must hold a
            // SheetItemsContent or another Function1 for the call to succeed.
            LazyLists.lazyColumn(listModifier, null, null, false, null, null, null, false, null, (Function1)content, composer, 0, 510);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}

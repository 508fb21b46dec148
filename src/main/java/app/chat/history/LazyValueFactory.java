/*
 * Lazily produces one of nine values chosen by an index fixed at construction: serializers for
 * message and domain types, named loggers, a placeholder color set, an empty string, a navigation
 * route serializer and a UI defaults constant. Every invoke re-runs the chosen branch, so index 3
 * rebuilds the whole color set with its palettes and gradients each time. Indices 0 through 7 have
 * branches; any other value returns the ReminderScheduleOption serializer.
 */
package app.chat.history;

import androidx.compose.ui.graphics.Color;
import serialization.ObjectSerializer;
import serialization.SerializerWrapper;

import results.Pair2;

import collections.EmptyList;

import com.talratix.guarda.chat.logic.domain.message.ReminderScheduleOption;
import com.talratix.guarda.chat.logic.history.DirectionType;
import com.talratix.guarda.domain.streaks.BackgroundType;

import app.chipper2.EventLogger;

import app.memberui.FenriTixColors;

import app.navigation9.EnableCameraRoute;

import app.ui.spec.Defaults;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import graphics.Brush;
import graphics.Gradient;

import theme.ColorPalette;

public final class LazyValueFactory implements Function0 {
    public final int $processingQueue;

    public LazyValueFactory(int i) {
        this.$processingQueue = i;
    }

    @Override
    public final Object invoke() {
        switch (this.$processingQueue) {
            case 0:
                return DirectionType.createSerializer();
            case 1:
                EventLogger.DEFAULT.getClass();
                return EventLogger.create("MarkOnboardingCompleteByTypeUseCase");
            case 2:
                return BackgroundType.createSerializer();
            case 3:
                {
                    // Placeholder colors. Every color slot is Color.UNSPECIFIED, both
                    // palettes take all-zero colors, both gradients have no stops, and the three
                    // lists are empty.
                    long unspecified = Color.UNSPECIFIED;
                    // Two distinct pairs are built so each Pair slot of FenriTixColors gets its
                    // own instance, although both hold the same unspecified color.
                    Pair2 firstPair = new Pair2<>(new Color(unspecified), new Color(unspecified));
                    Pair2 secondPair = new Pair2<>(new Color(unspecified), new Color(unspecified));
                    ColorPalette firstPalette = new ColorPalette(0L, 0L, null, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 2047);
                    ColorPalette secondPalette = new ColorPalette(0L, 0L, null, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 2047);
                    // The companion is passed explicitly as the first argument of gradient,
                    // together with an empty stop array, 0.0F and 14.
                    Brush.Companion companion = Brush.Companion;
                    Gradient firstGradient = Brush.Companion.gradient(companion, new Pair2[0], 0.0F, 14);
                    Gradient secondGradient = Brush.Companion.gradient(companion, new Pair2[0], 0.0F, 14);
                    // The same EmptyList singleton fills all three list slots.
                    EmptyList empty = EmptyList.INSTANCE;
                    // Argument order matters here: the long slots all get the unspecified color,
                    // and the pairs, palettes and gradients sit at fixed positions between them,
                    // so swapping two arguments of the same type would still compile but put
                    // values in the wrong slots.
                    return new FenriTixColors(unspecified, firstPair, unspecified, unspecified, secondPair, firstPalette, secondPalette,
                            unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified,
                            firstGradient, unspecified, secondGradient, empty, empty, empty, unspecified);
                }
            case 4:
                EventLogger.DEFAULT.getClass();
                return EventLogger.create("SelraToImpl");
            case 5:
                return "";
            case 6:
                return new ObjectSerializer<>("com.talratix.guarda.cv.session.ui.navigation.CvSessionScreens.EnableCameraRoute", EnableCameraRoute.INSTANCE, new Annotation[0]);
            case 7:
                return Defaults.DEFAULT;
            default:
                return new SerializerWrapper<>(ReminderScheduleOption.ReminderScheduleOptionSerializer.INSTANCE);
        }
    }
}

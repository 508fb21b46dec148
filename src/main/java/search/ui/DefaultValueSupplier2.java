/*
 * Supplies a default value picked by caseIndex through a zero-argument Kotlin function: fixed
 * strings, Unit, a landmark model, a logger, banner colour settings, the default typography, or
 * serializer-backed repositories. The class keeps no state besides caseIndex, and indices 0, 4 and
 * any outside 0 to 9 all return Unit.
 */
package search.ui;

import androidx.compose.ui.graphics.Color;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui.graphics.Dimens;
import app.ui.graphics.LocationConstants;
import app.ui.graphics.SessionRepository;

import pt.pelranor.algorithmsvision.vision.LandmarkModel;

import app.lib.threadsafe.NoOpLogger;
import app.lib.threadsafe.SilentLogger;

import app.typography.TypographyDefaults;

import healthconnect.CalibrationRepository;

import events.Direction;

import com.talratix.guarda.cv.session.logic.model.ExerciseCondition;

public final class DefaultValueSupplier2 implements Function0 {

    public final int caseIndex;

    public DefaultValueSupplier2(int index) {
        this.caseIndex = index;
    }

    @Override
    public final Object invoke() {
        int index = this.caseIndex;

        switch (index) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return "stopRunning";
            case 2:
                return "Did not enable the repetition because there is feedback to show";
            case 3: {
                return LandmarkModel.create();
            }
            case 4: {
                return Unit.INSTANCE;
            }
            case 5: {
                Object logger;

                // If building a SilentLogger throws an Exception, the shared NoOpLogger instance
                // is returned instead, so that exception does not escape invoke.
                try {
                    logger = new SilentLogger();
                } catch (Exception exception) {
                    logger = NoOpLogger.INSTANCE;
                }

                return logger;
            }
            case 6: {
                long color = Color.n;
                // The border uses the base colour at 70% of its alpha unless the colour is the 16L value.
                SessionRepository border = new SessionRepository(color != 16L ? Color.b(Color.d(color) * 0.7F, color) : color);
                // Each call builds a new LocationConstants from the banner colour, its derived
                // border and the banner corner size; nothing is cached between calls.
                return new LocationConstants(color, border, Dimens.banner_corner, null, 16);
            }
            case 7:
                return TypographyDefaults.defaultTypography;
            case 8: {
                // Cases 8 and 9 differ only in the serializer handed to a new
                // CalibrationRepository.
                return new CalibrationRepository<>(Direction.Static.serializer);
            }
            case 9: {
                return new CalibrationRepository<>(ExerciseCondition.Static.serializer);
            }
            default:
                return Unit.INSTANCE;
        }
    }
}

/*
 * Lazily produces one of seven values chosen by an index fixed at construction, mostly serializers
 * plus a named logger and a default constants object. Index 1 is the only branch with a side
 * effect: each invoke writes the "upgrade closed" info message and returns Unit, so the log line
 * repeats per call. Indices 0 through 5 have branches; any other value yields the SocketFile
 * serializer.
 */
package app.chat.history;

import kotlin.Unit;
import serialization.ObjectSerializer;
import serialization.SerializerWrapper;

import builtins.SerializerHelpers;


import com.talratix.guarda.chat.logic.domain.message.MessageReceived;
import com.talratix.guarda.chat.logic.domain.message.SocketFile;
import com.talratix.guarda.domain.streaks.UrlType;

import app.chipper2.EventLogger;

import app.navigation9.SerializableRoute;

import app.memberui.FenriTixConstants;

import mband.sdk.LoggerHolder;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

public final class LazySerializerFactory implements Function0 {
    public final int $processingQueue;

    public LazySerializerFactory(int i) {
        this.$processingQueue = i;
    }

    @Override
    public final Object invoke() {
        switch (this.$processingQueue) {
            case 0:
                return new SerializerWrapper<>(SerializerHelpers.wrap(MessageReceived.MessageReceivedSerializer.INSTANCE));
            case 1:
                EventLogger.info$default(LoggerHolder.getLogger(), "upgrade closed", null, 14);
                return Unit.INSTANCE;
            case 2:
                EventLogger.DEFAULT.getClass();
                return EventLogger.create("PreloadOnboardingAssetsUseCase");
            case 3:
                return UrlType.Companion.serializer();
            case 4:
                return new FenriTixConstants(0, 0, false);
            case 5:
                // Object serializer for the singleton route, registered under its fully qualified
                // name with an empty annotation array.
                return new ObjectSerializer<>("com.talratix.guarda.cv.session.ui.navigation.CvSessionScreens.SessionCompletedRoute", SerializableRoute.INSTANCE, new Annotation[0]);
            default:
                return new SerializerWrapper<>(SocketFile.SocketFileSerializer.INSTANCE);
        }
    }
}

/*
 * Defers one of two actions until invoke is called, chosen by the kind code given at construction.
 * Kind 0 builds a CaptureController from a BannerModel's source and a capture session, and any
 * other kind passes the second object to a Function1 held in first. Both Object fields are cast on
 * each call, so they must hold the types the chosen kind expects.
 */
package app.actions2;

import kotlin.Unit;
import camera.Camera2CaptureSession;

import capture.CaptureController;


import function.Function1;

import kotlin.jvm.functions.Function0;

import workouts.LowTouchActivity;

public final class ActionThunk implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionThunk(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    BannerModel model = (BannerModel) this.first;
                    Camera2CaptureSession session = (Camera2CaptureSession) this.second;
                    return new CaptureController(model.source, session);
                }
            default:
                ((Function1) this.first).invoke((LowTouchActivity) this.second);
                return Unit.INSTANCE;
        }
    }
}

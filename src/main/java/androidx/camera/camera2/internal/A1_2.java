/*
 * Sets up zoom state for a camera and keeps it updated from capture results. On API 30 and later,
 * if the characteristics report a zoom ratio range, the constructor picks the c_2 implementation;
 * in every other case it picks L0_2. It builds the ratio holder b from that implementation's
 * limits, sets the holder to ratio 1.0, and publishes a snapshot of it in c. It then registers f
 * with the camera so that each capture result reaches the chosen implementation.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;
import android.util.Range;

import androidx.camera.core.impl.utils.executor.SequentialExecutor;

public final class A1_2 {

    public final t_2 a;

    public final androidx.lifecycle.A_2<Object> c;
    public final B1_2 b;
    public final b_2 d;
    public boolean e = false;

    public final t_2.c_2 f;

    public A1_2(t_2 camera, B.y_2 characteristics, SequentialExecutor executor) {
        this.a = camera;
        // The listener reads d when each result arrives, so d must be assigned before the
        // registration at the end of the constructor.
        this.f = new t_2.c_2() {
            @Override
            public final boolean a(TotalCaptureResult result) {
                A1_2.this.d.a(result);
                return false;
            }
        };

        b_2 impl;
        if (Build.VERSION.SDK_INT >= 30) {
            Range zoomRatioRange = null;
            // An AssertionError while reading the characteristic is logged and leaves the range
            // null, which sends control to the L0_2 fallback.
            try {
                zoomRatioRange = characteristics.a(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
            } catch (AssertionError e) {
                androidx.camera.core.c0_2.h("ZoomControl",
                        "AssertionError, fail to get camera characteristic.", e);
            }
            if (zoomRatioRange != null) {
                impl = new c_2(characteristics);
                this.d = impl;
                // B1_2 takes (max, min), so d.d() supplies the max and d.b() the min. e() then
                // sets the ratio to 1.0 and throws IllegalArgumentException if 1.0 lies outside
                // that range.
                this.b = new B1_2(d.d(), d.b());
                this.b.e();
                this.c = new androidx.lifecycle.A_2<>(
                        new Q.b_2(b.d(), b.b(), b.c(), b.a()));
                this.a.j(this.f);
                return;
            }
        }
        // Reached below API 30, or when the range is null or could not be read.
        impl = new L0_2(characteristics);
        this.d = impl;
        this.b = new B1_2(d.d(), d.b());
        this.b.e();
        this.c = new androidx.lifecycle.A_2<>(
                new Q.b_2(b.d(), b.b(), b.c(), b.a()));
        this.a.j(this.f);
    }

    public interface b_2 {
        void a(TotalCaptureResult p0);

        float b();

        void c();

        float d();

        void e(A.a_2.a_3 p0);
    }
}

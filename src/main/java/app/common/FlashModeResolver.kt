/*
 * Holds one untyped delegate whose type depends on which constructor was used, and each method
 * casts it back to the type it expects. resolveClass needs the HK.i_2 constructor,
 * shouldUseFlashModeTorch needs the q0_2 constructor, and the preferences and view constructors
 * only store their argument. The view constructor ignores scope.
 */
package app.common

import N.q0_2
import android.os.Build
import android.view.View
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk
import androidx.camera.core.c0_2
import app.preferences2.MemberPreferences as AppSharedPreferences
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind

class FlashModeResolver {
    @JvmField
    val delegate: Any?

    constructor(appSharedPreferences: AppSharedPreferences) {
        delegate = appSharedPreferences
    }

    constructor(classFinder: HK.i_2) {
        delegate = classFinder
    }

    constructor(quirks: q0_2) {
        delegate = quirks.b(TorchFlashRequiredFor3aUpdateQuirk::class.java)
    }

    constructor(view: View, scope: rL.K_2) {
        delegate = view
    }

    fun resolveClass(jClass: LK.g_2): wK.b_2? {
        val fqName = jClass.c()
        if (fqName == null || LightClassOriginKind.SOURCE != null) {
            // Nested classes are resolved recursively through their outer class. For a chain
            // A.B.C, A is resolved first, then B in A's scope, then C in B's scope.
            val outerClass = jClass.C()
            if (outerClass != null) {
                // Nested class: look it up in the resolved outer class's scope
                val outerDescriptor = resolveClass(outerClass)
                val scope = outerDescriptor?.T()
                val classifier = scope?.g(jClass.name, NoLookupLocation.FROM_JAVA_LOADER)
                if (classifier is wK.b_2) {
                    return classifier
                }
            } else if (fqName != null) {
                // Only a top-level class with a known fqName is looked up by package through the
                // delegate. A null at any step gives null.
                val fragment = TJ.u_2.h0((delegate as HK.i_2).a(fqName.b()))
                if (fragment != null) {
                    return fragment.B.d.v(jClass.name, jClass)
                }
            }
        }
        return null
    }

    fun shouldUseFlashModeTorch(): Boolean {
        // A null delegate means no quirk was stored, so the result stays false.
        val quirk = delegate as TorchFlashRequiredFor3aUpdateQuirk?
        var shouldUse = false
        if (quirk != null) {
            val characteristics = quirk.a
            // Torch mode is chosen when the API level is below 28, or when t_2.n(characteristics,
            // 5) returns anything other than 5.
            if (Build.VERSION.SDK_INT < 28 || androidx.camera.camera2.internal.t_2.n(characteristics, 5) != 5) {
                shouldUse = true
            }
        }
        c0_2.a("UseFlashModeTorchFor3aUpdate", "shouldUseFlashModeTorch: $shouldUse")
        return shouldUse
    }
}

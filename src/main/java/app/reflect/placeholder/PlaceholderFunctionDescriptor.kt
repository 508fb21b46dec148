/*
 * A function descriptor that keeps whatever state M_2 received at construction and never changes
 * it afterward: every copy, substitution and builder path hands back this same instance. It is
 * never suspend, has no user data for any key, and drops overridden descriptors. Callers that
 * expect a fresh object from a copy get the original back, so identity checks between original and
 * copy succeed.
 */
package app.reflect.placeholder

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.e_2
import kotlin.reflect.jvm.internal.impl.descriptors.g_2
import kotlin.reflect.jvm.internal.impl.types.A_2
import kotlin.reflect.jvm.internal.impl.types.h0_2
import wK.I_2
import wK.K_2
import zK.M_2
import zK.w_2

internal class PlaceholderFunctionDescriptor(
    containingDeclaration: wK.f_2,
    original: g_2?,
    annotations: xK.e_2,
    name: kotlin.reflect.jvm.internal.impl.name.f_2,
    kind: CallableMemberDescriptor.Kind,
    source: K_2
) : M_2(containingDeclaration, original, annotations, name, kind, source) {
    override fun isSuspend(): Boolean = false

    /**
     * Returns null for every user-data key, so lookups treat the key as absent.
     */
    override fun <V> s0(key: kotlin.reflect.jvm.internal.impl.descriptors.a_2.a_3<V>?): V? = null

    // Overridden descriptors are ignored.
    override fun A0(overriddenDescriptors: Collection<CallableMemberDescriptor>) {
    }

    /**
     * Delegates to R0_3 and discards its result; since R0_3 returns this unchanged, the new owner,
     * modality, visibility and kind are not applied.
     */
    override fun S(
        newOwner: wK.f_2,
        modality: Modality?,
        visibility: wK.m_2,
        kind: CallableMemberDescriptor.Kind
    ): e_2 {
        R0_3(newOwner, modality, visibility, kind)
        return this
    }

    override fun R0_3(
        newOwner: wK.f_2,
        modality: Modality?,
        visibility: wK.m_2,
        kind: CallableMemberDescriptor.Kind
    ): g_2 {
        return this
    }

    /**
     * Overload for the wK.b_2 owner and wK.k_2 visibility types; behaves like the other S and
     * returns this.
     */
    override fun S(
        newOwner: wK.b_2,
        modality: Modality?,
        visibility: wK.k_2,
        kind: CallableMemberDescriptor.Kind
    ): CallableMemberDescriptor {
        R0_3(newOwner, modality, visibility, kind)
        return this
    }

    // Every builder setting is ignored; build() returns this descriptor.
    override fun D0(): e_2.a_2<g_2> = object : e_2.a_2<g_2> {
        override fun a(parameters: List<*>?): e_2.a_2<g_2> = this

        override fun b(): e_2.a_2<g_2> = this

        // Any chain of setter calls ends here, so a builder copy is the original descriptor
        // itself.
        override fun build(): g_2 = this@PlaceholderFunctionDescriptor

        override fun c(additionalAnnotations: xK.e_2): e_2.a_2<g_2> = this

        override fun d(): e_2.a_2<g_2> = this

        override fun e(substitution: h0_2): e_2.a_2<g_2> = this

        override fun f(): e_2.a_2<g_2> = this

        override fun g(): e_2.a_2<g_2> = this

        override fun h(visibility: wK.m_2): e_2.a_2<g_2> = this

        override fun i(name: kotlin.reflect.jvm.internal.impl.name.f_2): e_2.a_2<g_2> = this

        override fun j(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.b_2?): e_2.a_2<g_2> = this

        override fun k(modality: Modality): e_2.a_2<g_2> = this

        override fun l(owner: wK.f_2): e_2.a_2<g_2> = this

        override fun m(): e_2.a_2<g_2> = this

        override fun n(type: A_2): e_2.a_2<g_2> = this

        override fun o(): e_2.a_2<g_2> = this

        override fun p(parameter: I_2?): e_2.a_2<g_2> = this

        override fun q(kind: CallableMemberDescriptor.Kind): e_2.a_2<g_2> = this

        override fun r(): e_2.a_2<g_2> = this
    }

    /**
     * Copy creation ignores every argument, including the new name and owner, and returns this.
     */
    override fun I0(
        kind: CallableMemberDescriptor.Kind,
        original: e_2?,
        name: kotlin.reflect.jvm.internal.impl.name.f_2?,
        newOwner: wK.f_2,
        source: K_2?,
        annotations: xK.e_2
    ): w_2 {
        return this
    }
}

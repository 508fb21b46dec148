/*
 * A single shared u_2 whose name comes from the error-module debug text and whose queries mostly
 * answer empty, null or false; it has no dependencies and returns itself from a().
 */
package app.reflect.placeholder

import Dt.A_2
import kotlin.reflect.jvm.internal.impl.name.c_2
import kotlin.reflect.jvm.internal.impl.name.f_2
import kotlin.reflect.jvm.internal.impl.types.error.ErrorEntity
import wK.C_2
import wK.u_2

internal object ErrorModuleDescriptor : u_2 {
    override val name: f_2 = f_2.h(ErrorEntity.ERROR_MODULE.debugText)

    private val dependencies: List<u_2> = emptyList()

    /**
     * Built-ins are created on the first k() call and then reused.
     */
    private val builtIns = lazy(dL.c_2.a)

    /**
     * Package lookup is not supported here and always throws.
     */
    override fun j0(fqName: c_2): C_2 {
        throw IllegalStateException("Should not be called!")
    }

    override fun a(): wK.f_2 = this

    override val annotations: xK.e_2
        get() = xK.e_2.a_2.a

    override fun d_6(): wK.f_2? = null

    override fun h(
        fqName: c_2,
        nameFilter: Function1<in f_2, Boolean>?
    ): Collection<c_2> = emptyList()

    override fun <T> E0(capability: A_2<T>): T? = null

    override fun <R, D> v(
        visitor: wK.h_2<R, D>?,
        data: D
    ): R? = null

    override fun k(): vK.k_2 = builtIns.value

    override fun w(targetModule: u_2): Boolean = false

    override fun x0(): List<u_2> = dependencies
}

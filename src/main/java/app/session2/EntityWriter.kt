/*
 * Abstract base for writers that push entities through a statement obtained from the connection
 * with tableName(). Subclasses supply the binding and the table text, while the insert helpers
 * here skip null input, close the statement, and look up the new row id.
 */
package app.session2

import okhttp3.s_2
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.types.A_2

abstract class EntityWriter {

    constructor()

    constructor(flags: Int)

    abstract fun processMemberPair(first: CallableMemberDescriptor, second: CallableMemberDescriptor)

    abstract fun tableName(): String

    abstract fun handleSource(source: UM.a_2)

    abstract fun handleSourceMessage(source: UM.a_2, first: String, second: String, third: String)

    abstract fun handleResponse(source: UM.a_2, response: s_2)

    abstract fun handleResponseFailure(source: UM.a_2, response: s_2)

    abstract fun resolveType(type: eL.e_2): A_2

    abstract fun processMember(member: CallableMemberDescriptor)

    abstract fun bindStatement(stmt: C5.c_2, entity: Any)

    fun insertAll(connection: C5.a_2, items: Iterable<*>?) {
        // A null collection writes nothing, and null elements inside it are skipped below.
        items ?: return
        // A single statement is reused for every element and closed by use, even if binding
        // throws.
        connection.Y1(tableName()).use { stmt ->
            items.forEach { item ->
                item?.let {
                    bindStatement(stmt, it)
                    stmt.U1()
                    stmt.reset()
                }
            }
        }
    }

    fun insert(connection: C5.a_2, item: Any?) {
        item ?: return
        connection.Y1(tableName()).use {
            bindStatement(it, item)
            it.U1()
        }
    }

    /**
     * Returns -1 when item is null or when LJ.a_2.f(connection) gives 0. Otherwise it reads column
     * 0 of SELECT last_insert_rowid(), which is SQLite's rowid from the latest insert on this
     * connection.
     */
    fun insertAndGetId(connection: C5.a_2, item: Any?): Long = item?.let {
        connection.Y1(tableName()).use {
            bindStatement(it, item)
            it.U1()
        }
        if (LJ.a_2.f(connection) != 0) {
            connection.Y1("SELECT last_insert_rowid()").use { stmt ->
                stmt.U1()
                stmt.getLong(0)
            }
        } else {
            -1L
        }
    } ?: -1L

    fun updateMember(member: CallableMemberDescriptor, descriptors: Collection<CallableMemberDescriptor>) {
        member.A0(descriptors)
    }
}

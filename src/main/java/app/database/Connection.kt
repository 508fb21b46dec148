/*
 * Declares a closeable database connection contract: reads go through query with a mapper and
 * binder dispatcher, writes through execute or executeUpdate, and transactions through
 * beginTransaction and queries.
 */
package app.database

import app.callbacks2.LambdaDispatcher2
import app.database.transaction.Transacter
import app.garteza.StateUpdater
import java.io.Closeable

internal interface Connection : Closeable {
    fun query(sql: String, mapper: StateUpdater, binders: LambdaDispatcher2): ValueHolder.Value<*>

    fun execute(vararg statements: String)

    fun executeUpdate(identifier: Int?, sql: String, binders: (StatementBinder) -> Unit): ValueHolder.Value<*>

    fun beginTransaction(): ValueHolder.Value<*>

    fun queries(): Transacter.Transaction
}

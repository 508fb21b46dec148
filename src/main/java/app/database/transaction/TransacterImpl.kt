/*
 * Runs a transaction body. It opens a transaction on the connection, invokes the body, and records
 * either success or the thrown error. It then finishes and settles the transaction.
 */
package app.database.transaction

import app.database.Connection
import app.database.transaction.Transacter.Transaction
import app.sessionsetup.ActionHandler

public abstract class TransacterImpl(
    database: Connection,
) : BaseTransaction(database), Transacter {
    public final override fun transaction(body: ActionHandler) {
        val transaction: Transaction = database.beginTransaction().value as Transaction
        // The result of newTransaction is treated as the enclosing transaction; null means this
        // one is outermost.
        val enclosingTransaction: Transaction? = transaction.newTransaction()
        var thrownException: Throwable? = null
        var result: Any? = null
        try {
            result = body(TransactionImpl<Any?>())
            transaction.successful = true
        } catch (e: Throwable) {
            thrownException = e
        }
        // finish runs before endTransaction, so createResult sees the flags before any hook runs.
        // A body exception is rethrown by endTransaction, unless it is a RollbackException at the
        // outermost level.
        transaction.finish()
        endTransaction(transaction, enclosingTransaction, thrownException, result)
    }
}

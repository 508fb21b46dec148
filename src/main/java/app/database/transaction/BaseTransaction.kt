/*
 * Handles query notifications and the end of transactions over a Connection. notifyQueries either
 * records a query number on the connection's current transaction or, when none is open, executes
 * the gathered statements at once. endTransaction settles a finished transaction. The outermost
 * one runs its stored statements and commit hooks, or its rollback hooks. A nested one hands all
 * its state to the enclosing transaction. In both cases any thrown exception is then rethrown.
 */
package app.database.transaction

import app.audio.player.StateUpdateLambda
import app.database.Connection
import app.database.transaction.Transacter.Transaction
import app.screens.CollectionLambda
import function.Function1

public abstract class BaseTransaction(
    public val database: Connection,
) {
    public fun notifyQueries(queryNumber: Int, fireQueries: Function1<Function1<String, Unit>, Unit>) {
        val transaction: Transaction? = database.currentTransaction()
        if (transaction != null) {
            // add returns false for a number already recorded, so fireQueries runs at most once
            // per query number within a transaction.
            if (transaction.affectedQueries.add(queryNumber)) {
                fireQueries.invoke(StateUpdateLambda(transaction, 8))
            }
        } else {
            // Whatever this set holds after fireQueries returns is executed in one call;
            // duplicates collapse and insertion order is kept.
            val queries = linkedSetOf<String>()
            fireQueries.invoke(CollectionLambda(queries, 5))
            database.execute(*queries.toTypedArray())
        }
    }

    public fun <R> endTransaction(
        transaction: Transaction,
        enclosingTransaction: Transaction?,
        thrownException: Throwable?,
        result: R,
    ): R? {
        val queryKeys: LinkedHashSet<Int> = transaction.affectedQueries
        val afterRollback: ArrayList<Function0<*>> = transaction.afterRollbackHooks
        val afterCommit: ArrayList<Function0<*>> = transaction.afterCommitHooks
        val rollbackStatements: LinkedHashSet<String> = transaction.rollbackQueries
        if (enclosingTransaction == null) {
            // On the commit path, stored statements run first and both sets are cleared before the
            // commit hooks run in insertion order.
            if (transaction.successful && transaction.committable) {
                if (rollbackStatements.isNotEmpty()) {
                    database.execute(*rollbackStatements.toTypedArray())
                }
                rollbackStatements.clear()
                queryKeys.clear()
                afterCommit.forEach { it.invoke() }
                afterCommit.clear()
            } else {
                try {
                    // If a rollback hook throws while an exception is already in flight, both are
                    // merged into one Throwable whose message names each, with the hook's
                    // exception as cause; afterRollback then stays uncleared.
                    afterRollback.forEach { it.invoke() }
                } catch (rollbackException: Throwable) {
                    if (thrownException != null) {
                        throw Throwable(buildString {
                            append("Exception while rolling back from an exception.\n")
                            append("Original exception: ")
                            append(thrownException)
                            append("\n")
                            append("with cause ")
                            append(thrownException.cause)
                            append("\n")
                            append("\n")
                            append("Rollback exception: ")
                            append(rollbackException)
                        }, rollbackException)
                    } else {
                        throw rollbackException
                    }
                }
                afterRollback.clear()
            }
        } else {
            // No hooks run for a nested transaction; the enclosing one inherits hooks, query
            // numbers and statements. A failed inner transaction (successful false) makes the
            // enclosing one non-committable, so the enclosing one later takes the rollback branch.
            enclosingTransaction.committable = transaction.successful && transaction.committable
            enclosingTransaction.afterCommitHooks.addAll(afterCommit)
            enclosingTransaction.afterRollbackHooks.addAll(afterRollback)
            enclosingTransaction.affectedQueries.addAll(queryKeys)
            enclosingTransaction.rollbackQueries.addAll(rollbackStatements)
        }
        // A RollbackException is swallowed only at the outermost level, giving null; nested ones
        // are rethrown so they reach the outer transaction.
        if (enclosingTransaction == null && thrownException is RollbackException) {
            return null
        }
        if (thrownException != null) {
            throw thrownException
        }
        return result
    }
}

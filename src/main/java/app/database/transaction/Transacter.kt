/*
 * Declares the transaction entry point and the per-transaction state object: hook lists, recorded
 * query numbers and statements, and the success flags that BaseTransaction.endTransaction reads.
 */
package app.database.transaction

import app.database.ValueHolder
import app.sessionsetup.ActionHandler

public interface Transacter {
    public fun transaction(body: ActionHandler)

    public abstract class Transaction {
        public val afterCommitHooks: ArrayList<Function0<*>> = ArrayList()

        public val afterRollbackHooks: ArrayList<Function0<*>> = ArrayList()

        public val affectedQueries: LinkedHashSet<Int> = LinkedHashSet()

        public val rollbackQueries: LinkedHashSet<String> = LinkedHashSet()

        // committable starts true and successful starts false; finish passes true to createResult
        // only when both are true.
        public var committable: Boolean = true

        public var successful: Boolean = false

        public val threadId: Long = Thread.currentThread().id

        public abstract fun createResult(committed: Boolean): ValueHolder.Value

        public fun finish() {
            // Must be called on the thread that built this object, because threadId is captured at
            // construction.
            check(threadId == Thread.currentThread().id) {
                "Transaction objects (`TransactionWithReturn` and `TransactionWithoutReturn`) must be used".plus("\n").plus("only within the transaction lambda scope.")
            }
            createResult(this.successful && this.committable)
        }

        public abstract fun newTransaction(): Transaction?
    }
}

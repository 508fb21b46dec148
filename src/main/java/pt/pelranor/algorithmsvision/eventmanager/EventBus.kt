/*
 * Runs a tick-driven publish/subscribe bus. post sends immediate events straight to dispatch and
 * adds other events to eventQueue, while postRunnable puts runnables into pendingEvents under a
 * separate lock. processTick moves the pending events to the front of the queue and drains it in
 * order. For each event it calls the state-machine or body-packet listeners that match its kind,
 * and it dispatches a TickEvent last. Receivers join and leave through receiversToAdd and
 * receiversToRemove, which dispatch applies before each delivery, and receivers are called in
 * priority order. Wherever both locks are taken, lock comes before pendingLock.
 */
package pt.pelranor.algorithmsvision.eventmanager

import kotlin.reflect.KClass
import pt.pelranor.algorithmsvision.log.Logger

/**
 * The owner supplies lock, and EventReceiver takes it too in activate, deactivate and
 * isSubscribed.
 */
class EventBus(val lock: Any) {

    /**
     * Dispatched once at the end of every processTick, after the queue is empty, carrying the
     * caller's tick index.
     */
    class TickEvent(val tickIndex: Int) : Event()
    /**
     * Wraps a postRunnable callback; the bus only hands it to receivers registered for
     * RunnableEvent and never runs the lambda itself.
     */
    class RunnableEvent(val runnable: () -> Unit) : Event()

    /**
     * Events waiting for processTick, in delivery order; guarded by lock.
     */
    val eventQueue = ArrayList<Event>()
    /**
     * Guarded by pendingLock instead of lock, so adding to it does not wait for a running tick.
     */
    val pendingEvents = ArrayList<Event>()
    val pendingLock = Any()


    /**
     * dispatch looks up event::class exactly, so a receiver registered for a superclass does not
     * get subclass events.
     */
    val receiversByClass = HashMap<KClass<*>, MutableList<EventReceiverReference>>()
    /**
     * Staged joins and leaves, applied at the start of the next dispatch rather than during a
     * delivery loop.
     */
    val receiversToAdd = HashSet<EventReceiver<*>>()
    val receiversToRemove = HashSet<EventReceiver<*>>()

    /**
     * processTick calls these with no arguments for each queued StateMachineEventUpdate, and
     * bodyPacketListeners likewise for each BodyPacketEvent.
     */
    val stateMachineListeners = ArrayList<StateMachineEventInterface>()
    val bodyPacketListeners = ArrayList<BodyPacketEventInterface>()

    companion object {
        const val defaultSeed = 0
    }

    /**
     * dispatch sorts with sortBy on the enum itself, which compares declaration order. That order
     * matches the ascending values, so keep the two aligned when adding entries.
     */
    enum class Priority(val value: Int) {
        FIRST(Int.MIN_VALUE + defaultSeed + 1),
        PROVIDERS(-3),
        VISUAL_CUE_PROVIDERS(-2),
        EXECUTION(-1),
        DEFAULT(0),
        LAST(Int.MAX_VALUE + defaultSeed)
    }

    /**
     * Takes no lock of its own and does no duplicate check, so registering the same receiver twice
     * makes it get each event twice; dispatch re-sorts by priority later.
     */
    fun register(receiver: EventReceiver<*>) {
        val eventClass = receiver.eventClass
        val isPersistent = receiver.persistent

        Logger.instance.debugLazy("EventBus") { "Receiver $receiver subscribed to $eventClass" }

        if (receiversByClass.containsKey(eventClass)) {
            val receivers = receiversByClass[eventClass]!!

            receivers.add(
                EventReceiverReference(
                    receiver, isPersistent
                )
            )
        } else {
            val receivers = ArrayList<EventReceiverReference>()
            receivers.add(EventReceiverReference(receiver, isPersistent))

            receiversByClass[eventClass] = receivers
        }
    }

    /**
     * Takes only pendingLock; the event is delivered on the next processTick, ahead of events
     * already queued.
     */
    fun postRunnable(runnable: () -> Unit) {
        synchronized(pendingLock) {
            pendingEvents.add(RunnableEvent(runnable))
        }
    }

    /**
     * Drops every queued and pending event, so a new exercise starts from an empty queue. The
     * receivers stay registered. The seed is not used here.
     */
    fun reset(seed: Int) {
        // Takes lock before pendingLock, the same order processTick uses.
        synchronized(lock) {
            synchronized(pendingLock) { pendingEvents.clear() }
            eventQueue.clear()
        }
    }

    /**
     * Immediate events reach receivers synchronously here and skip the listener calls that
     * processTick makes.
     */
    fun post(event: Event) {
        synchronized(lock) {
            if (event.immediate) {
                dispatch(event)
            } else {
                eventQueue.add(event)
            }
        }
    }

    /**
     * Applies staged joins first and staged leaves after, so a receiver activated and then
     * deactivated before this call ends up unsubscribed.
     */
    fun dispatch(event: Event) {
        if (receiversToAdd.isNotEmpty()) {
            val copy = HashSet(receiversToAdd)
            receiversToAdd.clear()

            for (receiver in copy) {
                register(receiver)
            }
        }

        if (receiversToRemove.isNotEmpty()) {
            val copy = HashSet(receiversToRemove)
            receiversToRemove.clear()

            for (receiver in copy) {
                val eventClass = receiver.eventClass
                if (receiversByClass.containsKey(eventClass)) {
                    val receivers = receiversByClass[eventClass]!!
                    // Matches through EventReceiverReference.equals, which compares receivers
                    // only, and removes a single reference.
                    receivers.remove(EventReceiverReference(receiver, receiver.persistent))
                }
            }
        }

        // Every class list is re-sorted on each dispatch; sortBy is stable, so receivers of equal
        // priority keep their registration order.
        for (receivers in receiversByClass.values) {
            if (receivers.size > 1)
                receivers.sortBy { it.receiver.priority }
        }

        val eventReceivers = receiversByClass[event::class] ?: return

        // Looping over a snapshot lets onEvent register receivers or start a nested dispatch that
        // changes this list without breaking the loop.
        val eventReceiversCopy = eventReceivers.toList()

        for (reference in eventReceiversCopy) {
            @Suppress("UNCHECKED_CAST")
            (reference.receiver as EventReceiver<Event>).onEvent(event)
        }

        // Receivers that are not persistent only handle a single event
        eventReceivers.removeAll { ref -> !ref.receiver.persistent && eventReceiversCopy.any { it === ref } }
    }

    /**
     * Receivers may post more events during the loop; post re-enters the same lock and appends
     * them, so they are handled in this tick, before the TickEvent.
     */
    fun processTick(tickIndex: Int) {
        synchronized(lock) {
            synchronized(pendingLock) {
                // Pending runnables go ahead of events already queued, e.g. queue [A] plus pending
                // [R] becomes [R, A].
                eventQueue.addAll(0, pendingEvents)
                pendingEvents.clear()
            }

            while (eventQueue.isNotEmpty()) {
                val event = eventQueue.removeAt(0)

                // Listeners run before the receivers of the same event.
                if (event is StateMachineEventUpdate) {
                    for (smei in stateMachineListeners)
                        smei.onStateMachineEvent()
                } else if (event is BodyPacketEvent) {
                    for(bpei in bodyPacketListeners)
                        bpei.onBodyPacket()
                }

                dispatch(event)
            }

            dispatch(TickEvent(tickIndex))
        }
    }
}

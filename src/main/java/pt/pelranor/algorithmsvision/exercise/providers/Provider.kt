/*
 * Base for metric providers, which turn limb packets into values for one task code and body side.
 * Construction resolves the task info and starts two event receivers at once. Body packet events
 * go to onPackets as the limb map for this side, only while the exercise is active. State machine
 * updates go to onStateEvent. unregister stops both.
 */
package pt.pelranor.algorithmsvision.exercise.providers

import java.util.LinkedHashMap

import pt.pelranor.algorithmsvision.Contextualized
import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.body.data.LimbPacket
import pt.pelranor.algorithmsvision.eventmanager.BodyPacketEvent
import pt.pelranor.algorithmsvision.eventmanager.Event
import pt.pelranor.algorithmsvision.eventmanager.EventBus
import pt.pelranor.algorithmsvision.eventmanager.EventReceiver
import pt.pelranor.algorithmsvision.eventmanager.StateMachineEventUpdate
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine
import pt.pelranor.algorithmsvision.exercise.parameters.GenericTaskCode
import pt.pelranor.algorithmsvision.exercise.parameters.GenericTaskInfo

/**
 * Provider is a class that calculates metrics useful for assessment from packets,
 * according to a task configuration.
 */
abstract class Provider<T : GenericTaskInfo, C : GenericTaskCode<T>>
(instance: Instance, val taskCode: C, val bodySide: BodySide, priority: EventBus.Priority)
    : Contextualized(instance)
{
    /**
     * Resolved once at construction from taskCode and bodySide; subclasses read it on every batch.
     */
    val taskInfo: T
    private val packetListener: EventReceiver<*>
    private val stateListener: EventReceiver<*>

    /**
     * Uses the PROVIDERS priority for the packet listener.
     */
    constructor(instance: Instance, taskCode: C, side: BodySide)
            : this(instance, taskCode, side, EventBus.Priority.PROVIDERS)

    init
    {
        Provider::class.simpleName!!
        this.taskInfo = taskCode.getTaskInfo(bodySide)

        // Only the packet listener takes the priority; the state listener is created without one.
        packetListener = object : EventReceiver<BodyPacketEvent>(instance, BodyPacketEvent::class, priority)
        {
            override fun onEvent(event: BodyPacketEvent)
            {
                // Packets that arrive while the exercise is inactive are dropped, not queued.
                if (instance.isExerciseActive())
                {
                    this@Provider.onPackets(event.bodyPacket.getLimbPacketMap(this@Provider.bodySide))
                }
            }
        }
        packetListener.activate()

        stateListener = object : EventReceiver<StateMachineEventUpdate>(instance, StateMachineEventUpdate::class)
        {
            override fun onEvent(event: StateMachineEventUpdate)
            {
                this@Provider.onStateEvent(event.event)
            }
        }
        stateListener.activate()
    }

    /**
     * Does nothing by default; subclasses override it to react to state machine events.
     */
    open fun onStateEvent(event: StateMachine.Event)
    {

    }

    /**
     * Without this call both receivers stay active and keep calling into the provider; being
     * final, subclasses cannot change what is stopped.
     */
    final fun unregister()
    {
        packetListener.deactivate()
        stateListener.deactivate()
    }

    /**
     * Called with the limb packets for bodySide, once per body packet event while the exercise is
     * active.
     */
    abstract fun onPackets(packetMap: LinkedHashMap<LimbName, LimbPacket>)

}

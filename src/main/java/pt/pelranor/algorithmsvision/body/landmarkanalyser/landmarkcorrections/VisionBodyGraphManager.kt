/*
 * Builds and owns the landmark graph for one session and tracks whether the exercise state machine
 * is running. The session type picks the skeleton. The upper-body model has shoulders, elbows and
 * wrists. The full-body model has shoulders, hips, knees, ankles, heels and foot indices but no
 * arms. Every edge distance is left unset. Initializers run in declaration order, so the event
 * receiver is active before the graph is filled; the graph then gets the supplied connection and a
 * frame counter starting at zero.
 */
package pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections

import pt.pelranor.algorithmsvision.Contextualized
import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.eventmanager.EventReceiver
import pt.pelranor.algorithmsvision.eventmanager.StateMachineEventUpdate
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine
import pt.pelranor.algorithmsvision.exercise.parameters.SessionType
import pt.pelranor.algorithmsvision.vision.LandmarkName

class VisionBodyGraphManager(instance: Instance, connection: LandmarkConnection, sessionType: SessionType): Contextualized(
    instance
){
    /**
     * True only between a START_RUNNING event and the next event of any other kind.
     */
    var isRunning = false

    val eventReceiver = object
        : EventReceiver<StateMachineEventUpdate>(instance, StateMachineEventUpdate::class) {
        override fun onEvent(payload: StateMachineEventUpdate) {
            val event = payload.event
            when (event) {
                StateMachine.Event.START_RUNNING -> {
                    isRunning = true
                }
                else -> {
                    // Any other event clears the flag, so isRunning reflects only the most recent
                    // event.
                    isRunning = false
                }
            }
        }

    }

    init {
        // Runs before the graph initializer below, since property initializers and init blocks
        // execute top to bottom.
        eventReceiver.activate()
    }


    val graph = VisionBodyGraph()

    /**
     * Has no initializer here; it is assigned at the end of the init block below, which Kotlin
     * requires before construction completes.
     */
    var frameIndex: Int

    init {
        // UPPER BODY GRAPH MODEL
        if (sessionType == SessionType.COMPUTER_VISION_UPPER_BODY) {
            graph.adjacentLandmarks = LinkedHashMap()
            // Edge order sets key order, which getPathDistance uses to orient searches: SHOULDER
            // left, SHOULDER right, ELBOW left, ELBOW right, WRIST right, WRIST left.
            graph.addEdge(
                /* source = */ LandmarkName.SHOULDER,
                /* sourceSide = */ BodySide.LEFT,
                /* dest = */ LandmarkName.SHOULDER,
                /* destSide = */ BodySide.RIGHT
            )

            // Arms
            graph.addEdge(
                /* source = */ LandmarkName.SHOULDER,
                /* sourceSide = */ BodySide.LEFT,
                /* dest = */ LandmarkName.ELBOW,
                /* destSide = */ BodySide.LEFT
            )
            graph.addEdge(
                /* source = */ LandmarkName.SHOULDER,
                /* sourceSide = */ BodySide.RIGHT,
                /* dest = */ LandmarkName.ELBOW,
                /* destSide = */ BodySide.RIGHT
            )
            graph.addEdge(
                /* source = */ LandmarkName.ELBOW,
                /* sourceSide = */ BodySide.RIGHT,
                /* dest = */ LandmarkName.WRIST,
                /* destSide = */ BodySide.RIGHT
            )
            graph.addEdge(
                /* source = */ LandmarkName.ELBOW,
                /* sourceSide = */ BodySide.LEFT,
                /* dest = */ LandmarkName.WRIST,
                /* destSide = */ BodySide.LEFT
            )
        }
        // FULL BODY GRAPH MODEL
        else {
            graph.adjacentLandmarks = LinkedHashMap()
            // The torso is four edges: shoulder to shoulder, shoulder to hip on each side, and hip
            // to hip. Their directions are such that following edges never returns to a landmark
            // already passed.
            graph.addEdge(
                /* source = */ LandmarkName.SHOULDER,
                /* sourceSide = */ BodySide.LEFT,
                /* dest = */ LandmarkName.SHOULDER,
                /* destSide = */ BodySide.RIGHT
            )
            graph.addEdge(
                /* source = */ LandmarkName.SHOULDER,
                /* sourceSide = */ BodySide.LEFT,
                /* dest = */ LandmarkName.HIP,
                /* destSide = */ BodySide.LEFT
            )
            graph.addEdge(
                /* source = */ LandmarkName.SHOULDER,
                /* sourceSide = */ BodySide.RIGHT,
                /* dest = */ LandmarkName.HIP,
                /* destSide = */ BodySide.RIGHT
            )
            graph.addEdge(
                /* source = */ LandmarkName.HIP,
                /* sourceSide = */ BodySide.LEFT,
                /* dest = */ LandmarkName.HIP,
                /* destSide = */ BodySide.RIGHT
            )
            graph.addEdge(
                /* source = */ LandmarkName.HIP,
                /* sourceSide = */ BodySide.LEFT,
                /* dest = */ LandmarkName.KNEE,
                /* destSide = */ BodySide.LEFT
            )
            graph.addEdge(
                /* source = */ LandmarkName.KNEE,
                /* sourceSide = */ BodySide.LEFT,
                /* dest = */ LandmarkName.ANKLE,
                /* destSide = */ BodySide.LEFT
            )
            graph.addEdge(
                /* source = */ LandmarkName.ANKLE,
                /* sourceSide = */ BodySide.LEFT,
                /* dest = */ LandmarkName.HEEL,
                /* destSide = */ BodySide.LEFT
            )
            graph.addEdge(
                /* source = */ LandmarkName.ANKLE,
                /* sourceSide = */ BodySide.LEFT,
                /* dest = */ LandmarkName.FOOT_INDEX,
                /* destSide = */ BodySide.LEFT
            )
            // With this edge, ANKLE to FOOT_INDEX has two routes, and findPath's breadth-first
            // search takes the direct one.
            graph.addEdge(
                /* source = */ LandmarkName.HEEL,
                /* sourceSide = */ BodySide.LEFT,
                /* dest = */ LandmarkName.FOOT_INDEX,
                /* destSide = */ BodySide.LEFT
            )
            graph.addEdge(
                /* source = */ LandmarkName.HIP,
                /* sourceSide = */ BodySide.RIGHT,
                /* dest = */ LandmarkName.KNEE,
                /* destSide = */ BodySide.RIGHT
            )
            graph.addEdge(
                /* source = */ LandmarkName.KNEE,
                /* sourceSide = */ BodySide.RIGHT,
                /* dest = */ LandmarkName.ANKLE,
                /* destSide = */ BodySide.RIGHT
            )
            graph.addEdge(
                /* source = */ LandmarkName.ANKLE,
                /* sourceSide = */ BodySide.RIGHT,
                /* dest = */ LandmarkName.HEEL,
                /* destSide = */ BodySide.RIGHT
            )
            graph.addEdge(
                /* source = */ LandmarkName.ANKLE,
                /* sourceSide = */ BodySide.RIGHT,
                /* dest = */ LandmarkName.FOOT_INDEX,
                /* destSide = */ BodySide.RIGHT
            )
            graph.addEdge(
                /* source = */ LandmarkName.HEEL,
                /* sourceSide = */ BodySide.RIGHT,
                /* dest = */ LandmarkName.FOOT_INDEX,
                /* destSide = */ BodySide.RIGHT
            )
        }

        graph.dirty = false

        // Clear every edge distance
        for (landmark in graph.adjacentLandmarks.keys) {
            // Replacing the value of an existing key is not a structural change to a HashMap.
            // Setting distances while iterating its live key set therefore does not throw
            // ConcurrentModificationException.
            for (neighbor in graph.getNeighbors(landmark)) {
                graph.setDistance(landmark, neighbor, null)
            }
        }

        graph.dirty = false
        // The graph does not receive the connection until it has been built and cleared.
        graph.connection = connection

        frameIndex = 0
    }
}

/*
 * Accumulates execution metrics from result lines in session state "E" and from
 * movement-quantification callbacks. Each line adds its TIMESTAMP delta to totals per state,
 * vision-input status and auto-pause state, counts events, tracks the longest unbroken
 * waiting/positioning streak, and adds debug counts when auto-pause is active. The callbacks keep
 * the latest progress or score in percentageVariation. The mid-movement event arms a five-line ROM
 * window whose least-squares slope can flag an incorrect give-up. All totals live in one
 * ExerciseMetrics map written through accumulate, and reset restores the counters.
 */
package pt.pelranor.algorithmsvision.exerciseanalytics

import pt.pelranor.algorithmsvision.autopause.AutoPauseProcessor
import pt.pelranor.algorithmsvision.exercise.machine.MovementQuantificationListener
import pt.pelranor.algorithmsvision.exercise.machine.RepetitionResult
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine
import pt.pelranor.algorithmsvision.log.Logger
import pt.pelranor.algorithmsvision.movementevents.MovementEvent
import pt.pelranor.algorithmsvision.results.ResultsLine
import pt.pelranor.algorithmsvision.vision.VisionInputStatus
import geometry.RunningStats

open class ExecutionSessionMetricsProcessor : SessionMetricsProcessor, MovementQuantificationListener {

    companion object {
        private val logTag: String = ExecutionSessionMetricsProcessor::class.simpleName!!
    }

    private val exerciseMetrics: SessionMetricsProcessor.ExerciseMetrics = SessionMetricsProcessor.ExerciseMetrics()

    /**
     * Sum of the TIMESTAMP values, so each TIMESTAMP is treated as a per-line delta.
     */
    private var elapsedTime: Int = 0
    private var consecutiveWaitingTime: Int = 0
    private var maxConsecutiveWaitingTime: Int = 0

    private val pacingStats = RunningStats()

    /**
     * Holds the value from whichever of onProgress or onScore was called last.
     */
    private var percentageVariation: Float = 0f
    /**
     * reset resets each RunningStats but keeps the keys.
     */
    private val statisticsByName: MutableMap<String, RunningStats> = mutableMapOf(
        "MEAN_PACING_METRIC" to RunningStats(),
        "PERCENTAGE_VARIATION_AT_FI" to RunningStats(),
    )

    override fun logMetrics() {
        Logger.instance.infoLazy(logTag) {
            this.toString()
        }
    }

    override fun resetRestartNumber(){
        exerciseMetrics.metrics["RESTART_NUMBER"] = 0f
    }

    override fun writeLine(line: ResultsLine) {
        with(line.metadata) {
            // Lines from any other session state are ignored entirely, including their time.
            if(!line.sessionState.equals("E")){
                return
            }
            // A missing or non-integer TIMESTAMP counts as 0; the line still adds its state and
            // event entries.
            val deltaTime = this.values["TIMESTAMP"]?.toIntOrNull() ?: 0
            elapsedTime += deltaTime

            val state = this.getValueOr("STATE", "")
            // This fires only once, because the STATE_R entry is added further down in the same
            // line. Example: deltas 30 and 40 in waiting states, then an R line with 20, record
            // 90.
            if(state == "R" && !exerciseMetrics.metrics.containsKey("STATE_R")){
                accumulate("TIME_TO_FIRST_RUNNING", elapsedTime.toFloat())
            }
            val events = this.getValueOr("EVENTS", "")
            // Example: deltas 10 and 15 in w_ states, then an R line, give streaks of 10, then 25,
            // then 0, leaving MAX_CONSECUTIVE_WP at 25.
            when (state.startsWith("w_") || state.startsWith("p_")) {
                true -> {
                    consecutiveWaitingTime += deltaTime
                    if (consecutiveWaitingTime > maxConsecutiveWaitingTime) {
                        maxConsecutiveWaitingTime = consecutiveWaitingTime
                        exerciseMetrics.metrics["MAX_CONSECUTIVE_WP"] = consecutiveWaitingTime.toFloat()
                    }
                    accumulate("WAITING_FOR_POSITION", deltaTime.toFloat())
                    accumulate("STATE_$state", deltaTime.toFloat())
                }
                false -> {
                    consecutiveWaitingTime = 0
                    accumulate("STATE_$state", deltaTime.toFloat())
                }
            }
            // Each event adds 1 under EVENT_<name>; events starting with WM_ also add 1 to the
            // WRONG_MOVEMENT total.
            events.split(";").forEach { event ->
                if(event.startsWith("WM_")){
                    accumulate("WRONG_MOVEMENT", 1f)
                    accumulate("EVENT_$event", 1f)
                }else{
                    accumulate("EVENT_$event", 1f)
                }
            }
            // The status is matched on shortName, with NO_LANDMARKS as the default. A name that
            // matches no entry adds nothing, and the key uses the enum's toString.
            val visionStatusName = this.getValueOr("VISION_STATUS", "NO_LANDMARKS")
            val visionStatus = VisionInputStatus.entries.firstOrNull { it.shortName == visionStatusName }
            visionStatus?.also {
                accumulate("VISION_INPUT_$it", deltaTime.toFloat())
            }
            // A missing or unknown name makes valueOf throw, so that line's time is counted under
            // AUTO_PAUSE_OFF.
            val autoPauseState = try {
                AutoPauseProcessor.State.valueOf(this.getValueOr("AUTO_PAUSE_STATE", ""))
            }catch (e: Exception){
                AutoPauseProcessor.State.OFF
            }
            autoPauseState?.also {
                accumulate("AUTO_PAUSE_$it", deltaTime.toFloat())
            }
            // Both debug checks use substring matches on the raw EVENTS text. The state is matched
            // by prefix against the first State whose shortName it starts with, in declaration
            // order.
            if (autoPauseState != AutoPauseProcessor.State.OFF) {
                if(events.contains(StateMachine.Event.FINISHED_EVENT.shortName) ||
                    events.contains(StateMachine.Event.START_HOLD.shortName) ||
                    events.contains(StateMachine.Event.CORRECT_MOVEMENT_EVENT.shortName))
                    accumulate("DEBUG_AUTO_PAUSE_WHEN_CORRECT", 1f)

                val currentStateStr = this.getValueOr("STATE", "")
                StateMachine.State.values().firstOrNull { currentStateStr.startsWith(it.shortName) }?.also { currentState ->
                    if (currentState.isWaitingForInitialPosition)
                        accumulate("DEBUG_AUTO_PAUSE_WHEN_IP", deltaTime.toFloat())
                }
            }
            when {
                // -1 means idle; onMovementEvent sets 0 and clears the queue. Each armed line
                // appends ROM_MAIN, or 0 if missing, and only the queue size decides when the
                // window is full.
                rOMLoggingSessionNum >= 0 -> {
                    val currentRom = line.measurements.values["ROM_MAIN"]?.toFloatOrNull() ?: 0f
                    romQueue.add(currentRom)
                    if (romQueue.size == 5) {
                        // Least-squares slope of the collected ROM samples against their index
                        val samples = romQueue
                        val count = samples.size
                        // Slope is (nΣxy − ΣxΣy)/(nΣx² − (Σx)²) with x = 0..4. For ROM 10, 12, 14,
                        // 16, 18: Σy is 70 and Σxy is 160, so the slope is (800 − 700)/(150 − 100)
                        // = 2.
                        val slope = if (count < 2) {
                            0.0
                        } else {
                            var sumXY = 0.0
                            var sumX = 0.0
                            var sumY = 0.0
                            var sumXX = 0.0
                            for (index in 0 until count) {
                                val x = index.toDouble()
                                val y = samples[index].toDouble()
                                sumX += x
                                sumXY += y * x
                                sumXX += x * x
                                sumY += y
                            }
                            val n = count.toDouble()
                            val denominator = n * sumXX - sumX * sumX
                            if (denominator == 0.0) 0.0 else (sumXY * n - sumX * sumY) / denominator
                        }
                        // A rising ROM after mid-movement while percentageVariation is below 100
                        // counts one INCORRECT_GIVE_UP.
                        if (slope > 0 && percentageVariation < 100) accumulate("INCORRECT_GIVE_UP", 1f)
                        // Disarms until the next mid-movement event, which also clears the queue.
                        rOMLoggingSessionNum = -1
                    } else
                        rOMLoggingSessionNum++

                }
            }
        }
    }
    /**
     * Feedback text, repetition results, angles and range changes do not affect the metrics.
     */
    override fun onFeedbackText(
        message: String,
        voiceOver: String
    ) {
    }
    override fun onRepetitionResult(result: RepetitionResult) {
    }

    override fun onAngle(
        angle: Float,
        steps: Int,
    ) {
    }

    override fun onProgress(progress: Float, nbrSteps: Int) {
        percentageVariation = progress
    }

    override fun onRangeChanged(range: Float) {
    }

    override fun onScore(score: Float)  {
        percentageVariation = score
    }

    /**
     * On mid-movement, percentageVariation is sampled and its current std dev is added to the
     * metric, so the metric is a sum of successive std devs. The ROM window is then armed.
     */
    override fun onMovementEvent(event: MovementEvent) {
        when(event.eventTag){
            "ALG_mid_movement" -> {
                statisticsByName["PERCENTAGE_VARIATION_AT_FI"].let {
                    it?.newSample(percentageVariation)
                    accumulate("PERCENTAGE_VARIATION_AT_FI", it?.stdDev ?: 0f)
                }
                rOMLoggingSessionNum = 0
                romQueue.clear()
            }
        }
    }

    private var rOMLoggingSessionNum: Int = -1

    private val romQueue: ArrayList<Float> = ArrayList()
    
    /**
     * Adds to an existing entry or creates it, so two calls with 1f leave 2.
     */
    private fun accumulate(metricsName: String, metricValue: Float) {
        exerciseMetrics.metrics.run {
            if (containsKey(metricsName))
                this[metricsName] = this[metricsName]!! + metricValue
            else
                this[metricsName] = metricValue
        }
    }

    /**
     * Becomes true after the first processed "E" line, because every such line adds a STATE_
     * entry.
     */
    override fun hasMetrics(): Boolean {
        return exerciseMetrics.metrics.isNotEmpty()
    }

    override fun reset() {
        exerciseMetrics.metrics.clear()
        elapsedTime = 0
        consecutiveWaitingTime = 0
        maxConsecutiveWaitingTime = 0
        pacingStats.reset()
        statisticsByName.values.forEach { it.reset() }
        romQueue.clear()
        rOMLoggingSessionNum = -1
    }

    override fun toString(): String {
        return if (hasMetrics()) {
            exerciseMetrics.toString()
        } else {
            "No metrics available"
        }
    }


}

/*
 * Collects computer-vision metrics from result lines. An initializing line copies model IDs and
 * toggles into a float map, taken from the library's external configurations and from line
 * metadata. A finished line adds the cloud version values to that map. Every line, whatever its
 * state, feeds each numeric measurement named after a VisionMetricType into a running-statistics
 * slot for that type. toString merges the per-type mean and standard deviation with the config
 * floats into one ExerciseMetrics, and logMetrics prints that result; reset empties all three
 * stores.
 */
package pt.pelranor.algorithmsvision.exerciseanalytics

import pt.pelranor.algorithmsvision.Algorithms
import pt.pelranor.algorithmsvision.log.Logger
import pt.pelranor.algorithmsvision.results.ResultsLine
import pt.pelranor.algorithmsvision.results.SessionState
import pt.pelranor.algorithmsvision.vision.metrics.VisionMetricType
import geometry.RunningStats
import app.metrics4.EnumValueTable

class CVSessionMetricsProcessor : SessionMetricsProcessor {

    private val logTag: String = CVSessionMetricsProcessor::class.simpleName!!
    /**
     * Later writes to the same key overwrite earlier ones, and toString copies every entry into
     * the output.
     */
    private val configFloats: HashMap<String, Float> = hashMapOf()

    /**
     * Holds one RunningStats slot per VisionMetricType, located by ordinal; presentKeys lists the
     * types that have a slot filled.
     */
    class VisionMetricsStatisticsCalculators : EnumValueTable<VisionMetricType, RunningStats>(VisionMetricType.values(), VisionMetricType::ordinal) {
        val precision = 3

        // Builds a fresh ExerciseMetrics on each call with two entries per present type, so a type
        // named X yields X_MEAN and X_STD.
        fun toExerciseMetrics() = SessionMetricsProcessor.ExerciseMetrics().apply {
            val addStatistics = { type: VisionMetricType, stats: RunningStats ->
                metrics["${type.name}_MEAN"] = stats.mean
                metrics["${type.name}_STD"] = stats.stdDev
            }
            // Only the metric types that received at least one sample are reported
            presentKeys.forEach { type ->
                this@VisionMetricsStatisticsCalculators.get(type)?.let { stats ->
                    addStatistics(type, stats)
                }
            }
        }

        override fun toString() = "Exercise metrics: " + toExerciseMetrics()
    }

    private val statisticsCalculators = VisionMetricsStatisticsCalculators()
    /**
     * toString writes into this map and never clears it, so entries persist between calls until
     * reset.
     */
    private val exerciseMetrics: SessionMetricsProcessor.ExerciseMetrics = SessionMetricsProcessor.ExerciseMetrics()

    override fun logMetrics(){
        // The lambda calls toString, so logging also merges the current statistics and config
        // floats into exerciseMetrics.
        Logger.instance.infoLazy(logTag) { this.toString() }
    }
    override fun resetRestartNumber(){
        // Stores zero rather than removing the entry, so RESTART_NUMBER still appears in the
        // output; reset removes it.
        exerciseMetrics.metrics["RESTART_NUMBER"] = 0f
    }

    override fun writeLine(line: ResultsLine) {
        // sessionState is compared with each state's shortName; lines in any other state skip
        // straight to the measurement step.
        when(line.sessionState){
            SessionState.INITIALIZING.shortName -> {
                // The !! throws if the library instance is not set; getConfigValue gives null for
                // keys never stored, and those keys are left out of configFloats.
                val config = Algorithms.LIB.instance!!.externalConfigurations
                config.getConfigValue(ExternalConfigurations.Configuration.MAIN_MODEL_DETECTOR_ID)?.let {
                    configFloats["MAIN_MODEL_DETECTOR_ID"] = it
                }
                config.getConfigValue(ExternalConfigurations.Configuration.MAIN_MODEL_TRACKER_ID)?.let {
                    configFloats["MAIN_MODEL_TRACKER_ID"] = it
                }
                config.getConfigValue(ExternalConfigurations.Configuration.AUXILIARY_MODEL_DETECTOR_ID)?.let {
                    configFloats["AUXILIARY_MODEL_DETECTOR_ID"] = it
                }
                config.getConfigValue(ExternalConfigurations.Configuration.AUXILIARY_MODEL_TRACKER_ID)?.let {
                    configFloats["AUXILIARY_MODEL_TRACKER_ID"] = it
                }
                // Metadata toggles arrive as strings, and an empty default means the key is
                // absent; non-numeric text makes toFloat throw NumberFormatException.
                with(line.metadata) {
                    val autoPause = this.getValueOr("AUTO_PAUSE", "")
                    if(autoPause.isNotEmpty()) {
                        configFloats["AUTO_PAUSE_TOGGLE"] = autoPause.toFloat()
                    }
                    val poseEngineFacingCamera = this.getValueOr("POSE_ENGINE_FACING_CAMERA_TOGGLE", "")
                    if(poseEngineFacingCamera.isNotEmpty()) {
                        configFloats["POSE_ENGINE_FACING_CAMERA_TOGGLE"] = poseEngineFacingCamera.toFloat()
                    }
                    val allPoseFullToHeavy = this.getValueOr("ALL_POSE_FULL_TO_HEAVY_TOGGLE", "")
                    if(allPoseFullToHeavy.isNotEmpty()) {
                        configFloats["All_POSE_FULL_TO_HEAVY_TOGGLE"] = allPoseFullToHeavy.toFloat()
                    }
                    val vnet = this.getValueOr("VNET_TOGGLE", "")
                    if(vnet.isNotEmpty()) {
                        configFloats["VNET_TOGGLE"] = vnet.toFloat()
                    }
                }
                config.getConfigValue(ExternalConfigurations.Configuration.ENABLE_CLOUD_INFERENCE)?.let {
                    configFloats["ENABLE_CLOUD_INFERENCE"] = it
                }
            }
            SessionState.FINISHED.shortName -> {
                val config = Algorithms.LIB.instance!!.externalConfigurations
                config.getConfigValue(ExternalConfigurations.Configuration.CLOUD_AGENT_VERSION)?.let {
                    configFloats["CLOUD_AGENT_VERSION"] = it
                }
                config.getConfigValue(ExternalConfigurations.Configuration.CLOUD_MODEL_VERSION)?.let {
                    configFloats["CLOUD_MODEL_VERSION"] = it
                }
            }
        }
        // Values that are missing or not numeric are skipped by toFloatOrNull, so "0.5" adds a
        // sample of 0.5 while "abc" adds nothing.
        VisionMetricType.values().forEach {
            val metric = line.measurements.values[it.name]?.toFloatOrNull()
            metric?.let { metricValue ->
                if(!statisticsCalculators.presentKeys.contains(it)){
                    statisticsCalculators.put(it, RunningStats().apply { newSample(metricValue) })
                } else {
                    statisticsCalculators.put(it, statisticsCalculators.get(it)!!.apply { newSample(metricValue) })
                }
            }
        }
    }

    override fun reset() {
        configFloats.clear()
        // Slots are nulled in the backing array and presentKeys is cleared with them; they must be
        // cleared together because the update branch assumes a present key has a non-null slot.
        val values = statisticsCalculators.values
        for (index in values.indices) {
            values[index] = null
        }
        statisticsCalculators.presentKeys.clear()
        exerciseMetrics.metrics.clear()
    }

    /**
     * Entries that exist only in exerciseMetrics, such as RESTART_NUMBER, do not count as metrics.
     */
    override fun hasMetrics() = statisticsCalculators.presentKeys.isNotEmpty() || configFloats.isNotEmpty()

    override fun toString(): String {
        if(!hasMetrics()){
            return "No metrics available"
        }
        with(exerciseMetrics){
            metrics.putAll(statisticsCalculators.toExerciseMetrics().metrics)
            metrics.putAll(configFloats)
            return this.toString()
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

}

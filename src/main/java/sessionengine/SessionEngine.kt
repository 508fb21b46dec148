package sessionengine

import sessioncontract.Feature
import sessioncontract.SessionAction

/** The session's validation engine: its features and the stage a repetition is in. */
class SessionEngine private constructor() {

    class Store {
        private val features = mutableMapOf<Class<out Feature>, Boolean>()

        /** The repetition's validation stage: 1 after StartFirstStage. */
        var stage = 0
            private set

        fun setFeature(feature: Feature, enabled: Boolean) {
            features[feature.javaClass] = enabled
        }

        /** Whether the feature is on; features are off until set. */
        fun query(feature: Feature): Any = features[feature.javaClass] ?: false

        fun dispatch(action: SessionAction) {
            when (action) {
                is SessionAction.StartFirstStage -> stage = 1
            }
        }
    }

    val store = Store()

    companion object {
        private val instance = SessionEngine()

        fun getInstance(): SessionEngine = instance
    }
}

/*
 * Enumerates game-state metrics as MetricMarker values, so each can be passed wherever a marker is
 * expected. The entries cover time on the floor or ceiling, under- and over-contraction, hit rates
 * per phase and average time per state.
 */
package com.talratix.guarda.member.app.unified.lib.session.metrics

import app.gamestate.calc.MetricMarker

/**
 * The metric marker implementation for game state metrics.
 */
enum class GameStateMetricType : MetricMarker {
    PERCENTAGE_TIME_ON_FLOOR,
    PERCENTAGE_TIME_ON_CEILING,
    PERCENTAGE_TIME_ON_FLOOR_WHEN_CONTRACTION_IS_EXPECTED,
    PERCENTAGE_TIME_ON_CEILING_WHEN_RELAXING_IS_EXPECTED,
    PERCENTAGE_TIME_ON_CEILING_WHEN_PRESSURE_IS_DECREASING,
    PERCENTAGE_TIME_ON_FLOOR_WHEN_PRESSURE_IS_INCREASING,
    PERCENTAGE_UNDER_CONTRACTING,
    PERCENTAGE_OVER_CONTRACTING,
    DISTANCE_OVER_CONTRACTING,
    DISTANCE_UNDER_CONTRACTING,
    /**
     * The four hit-rate entries line up by name with the CONTRACT, CONTRACTING_POSITION, RELAX and
     * RELAXING_POSITION values of ExercisePhase.
     */
    PERCENTAGE_HIT_CONTRACT_PHASE,
    PERCENTAGE_HIT_CONTRACTING_POSITION_PHASE,
    PERCENTAGE_HIT_RELAX_PHASE,
    PERCENTAGE_HIT_RELAXING_POSITION_PHASE,
    AVERAGE_TIME_IN_CONTRACTED_STATE,
    AVERAGE_TIME_IN_RELAXED_STATE,
    AVERAGE_TIME_IN_CONTRACTING_POSITION_STATE,
    AVERAGE_TIME_IN_RELAXING_POSITION_STATE
}

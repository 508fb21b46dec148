package app.health.api

/**
 * The move health endpoints (the member's activity) that ActivityServiceRequest holds. Its calls
 * join it with the callers that make them.
 */
interface HealthApiV2

package app.health.api

/**
 * The health endpoints (body mass, distance, heart rate, steps) that ServiceEndpoint and the health
 * requests hold. Its calls join it with the callers that make them.
 */
interface HealthApiV1

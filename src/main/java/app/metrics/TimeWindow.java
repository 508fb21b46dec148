/*
 * Mutable holder for a time range with an accumulated weight and a count.
 */
package app.metrics;

public final class TimeWindow {
    public long endTime;
    public long startTime;
    public double totalWeight;
    public int count;
}

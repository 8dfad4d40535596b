package it.talvelix.activities_tracking;

/**
 * Marks the host of fragments that belong to ride tracking (EasyFragment keeps it).
 */
public interface TrackingActivityListener {
}

package it.talvelix.activities_sharing;

/**
 * Marks the sharing screen as the host of its fragments (EasyFragment keeps it).
 */
public interface SharingActivityListener {
}

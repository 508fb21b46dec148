/*
 * A marker type that adds no members to ContentUpdater.
 */
package app.channel.create;

public final class EmptyBundleable implements ContentUpdater {}

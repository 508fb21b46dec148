/*
 * Dagger factory that builds a new PaginatorImpl on each call; neither value nor get caches an
 * instance, so every injection gets its own paginator.
 */
package data.mapping;

import pagination.PaginatorImpl;

import dagger.internal.Factory;

import notifications3.NotificationsByDay;

import java.util.List;

public final class MapFactory implements Factory {
    public static PaginatorImpl<Integer, List<NotificationsByDay>> value() {
        return new PaginatorImpl<>();
    }

    @Override
    public PaginatorImpl<Integer, List<NotificationsByDay>> get() {
        return value();
    }
}

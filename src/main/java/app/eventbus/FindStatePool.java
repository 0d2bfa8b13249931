/*
 * Holds shared static state: four FindState slots and a concurrent method cache.
 */
package app.eventbus;

import java.util.concurrent.ConcurrentHashMap;

public final class FindStatePool {
    public static final FindState[] findStatePool = new FindState[4];
    public static final ConcurrentHashMap methodCache = new ConcurrentHashMap();
}

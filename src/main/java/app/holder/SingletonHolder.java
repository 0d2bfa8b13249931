/*
 * Exposes one shared instance plus a publicly writable static Delegate reference.
 */
package app.holder;

import core.Delegate;

public final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
    public static Delegate delegate;
}

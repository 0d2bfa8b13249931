/*
 * Enumerates three lifetime values: Singleton, Factory and Scoped.
 */
package app.di;

public enum Lifetime {
    Singleton,
    Factory,
    Scoped
}

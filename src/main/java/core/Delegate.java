package core;

/**
 * The delegate that app.holder.SingletonHolder shares.
 */
public interface Delegate {
}

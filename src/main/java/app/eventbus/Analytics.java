package app.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.concurrent.CopyOnWriteArrayList;

import bus.Subscribe;

/**
 * The app's event bus: register finds a subscriber's public @Subscribe methods, report delivers an
 * event to each registered method whose parameter takes it, on the main thread (every subscriber in
 * the app is ThreadMode.MAIN).
 */
public final class Analytics {
    public static volatile Analytics instance;
    public final CopyOnWriteArrayList<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Analytics getInstance() {
        if (instance == null) {
            synchronized (Analytics.class) {
                if (instance == null) {
                    instance = new Analytics();
                }
            }
        }
        return instance;
    }

    public synchronized void register(Object subscriber) {
        // The subscribers declare their @Subscribe methods in their own class.
        for (Method method : subscriber.getClass().getDeclaredMethods()) {
            Subscribe subscribe = method.getAnnotation(Subscribe.class);
            int modifiers = method.getModifiers();
            if (subscribe != null && Modifier.isPublic(modifiers) && !Modifier.isStatic(modifiers) && method.getParameterTypes().length == 1) {
                SubscriberMethod subscriberMethod = new SubscriberMethod(method, method.getParameterTypes()[0], subscribe.threadMode(), 0, false);
                subscriptions.addIfAbsent(new Subscription(subscriber, subscriberMethod));
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        for (Subscription subscription : subscriptions) {
            if (subscription.subscriber == subscriber) {
                subscription.active = false;
                subscriptions.remove(subscription);
            }
        }
    }

    /** Delivers at once on the main thread; from any other thread, posts the delivery to it. */
    public void report(Object event) {
        boolean mainThread = Looper.myLooper() == Looper.getMainLooper();
        for (Subscription subscription : subscriptions) {
            if (!subscription.subscriberMethod.eventType.isInstance(event)) {
                continue;
            }
            if (mainThread) {
                invoke(subscription, event);
            } else {
                mainHandler.post(() -> invoke(subscription, event));
            }
        }
    }

    public void invoke(Subscription subscription, Object event) {
        // An unregistered subscriber gets nothing that was still queued for it.
        if (!subscription.active) {
            return;
        }
        try {
            subscription.subscriberMethod.method.invoke(subscription.subscriber, event);
        } catch (InvocationTargetException e) {
            Log.e("Analytics", "Could not dispatch event: " + event.getClass() + " to subscribing class " + subscription.subscriber.getClass(), e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Unexpected exception", e);
        }
    }
}

package app.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import bus.Subscribe;

/**
 * The app's event bus: register finds a subscriber's public @Subscribe methods, report delivers an
 * event to each registered method whose parameter takes it, on the thread its ThreadMode names.
 */
public final class Analytics {
    public static volatile Analytics instance;
    public final CopyOnWriteArrayList<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newCachedThreadPool();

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
        for (SubscriberMethod subscriberMethod : findSubscriberMethods(subscriber.getClass())) {
            subscriptions.addIfAbsent(new Subscription(subscriber, subscriberMethod));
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

    public void report(Object event) {
        boolean mainThread = Looper.myLooper() == Looper.getMainLooper();
        for (Subscription subscription : subscriptions) {
            if (!subscription.subscriberMethod.eventType.isInstance(event)) {
                continue;
            }
            switch (subscription.subscriberMethod.threadMode) {
                case POSTING:
                    invoke(subscription, event);
                    break;
                case MAIN:
                    if (mainThread) {
                        invoke(subscription, event);
                    } else {
                        mainHandler.post(() -> invoke(subscription, event));
                    }
                    break;
                case MAIN_ORDERED:
                    mainHandler.post(() -> invoke(subscription, event));
                    break;
                case BACKGROUND:
                    if (mainThread) {
                        executor.execute(() -> invoke(subscription, event));
                    } else {
                        invoke(subscription, event);
                    }
                    break;
                default:
                    executor.execute(() -> invoke(subscription, event));
                    break;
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

    public List<SubscriberMethod> findSubscriberMethods(Class subscriberClass) {
        List<SubscriberMethod> cached = (List<SubscriberMethod>) FindStatePool.methodCache.get(subscriberClass);
        if (cached != null) {
            return cached;
        }
        FindState findState = takeFindState();
        Class clazz = subscriberClass;
        // Walks up to the first framework class; a method overridden in a subclass counts once.
        while (clazz != null) {
            String name = clazz.getName();
            if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.") || name.startsWith("androidx.")) {
                break;
            }
            for (Method method : clazz.getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                int modifiers = method.getModifiers();
                if (subscribe != null && Modifier.isPublic(modifiers) && !Modifier.isStatic(modifiers) && method.getParameterTypes().length == 1) {
                    Class eventType = method.getParameterTypes()[0];
                    if (findState.checkAdd(method, eventType)) {
                        findState.subscriberMethods.add(new SubscriberMethod(method, eventType, subscribe.threadMode(), 0, false));
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
        List<SubscriberMethod> methods = new ArrayList<>(findState.subscriberMethods);
        releaseFindState(findState);
        FindStatePool.methodCache.put(subscriberClass, methods);
        return methods;
    }

    public FindState takeFindState() {
        FindState[] pool = FindStatePool.findStatePool;
        synchronized (pool) {
            for (int i = 0; i < pool.length; i++) {
                FindState findState = pool[i];
                if (findState != null) {
                    pool[i] = null;
                    return findState;
                }
            }
        }
        return new FindState();
    }

    public void releaseFindState(FindState findState) {
        findState.subscriberMethods.clear();
        findState.subscriberClassByMethodKey.clear();
        FindState[] pool = FindStatePool.findStatePool;
        synchronized (pool) {
            for (int i = 0; i < pool.length; i++) {
                if (pool[i] == null) {
                    pool[i] = findState;
                    return;
                }
            }
        }
    }
}

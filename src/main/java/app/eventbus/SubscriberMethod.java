/*
 * Describes one subscriber method with its event type, thread mode, priority and sticky flag;
 * equality compares the lazily built methodString, not the Method object.
 */
package app.eventbus;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public final class SubscriberMethod {
    public final ThreadMode threadMode;
    public final Class eventType;
    public final boolean sticky;
    public final Method method;
    public final int priority;
    public String methodString;

    public SubscriberMethod(Method method, Class eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }

    // Lazily builds the "DeclaringClass#method(EventType" key used for equality
    public final synchronized void initMethodString() {
        // The null check runs under the instance lock, so the string is built at most once even if
        // equals is called from two threads.
        if (methodString == null) {
            StringBuilder methodReference = new StringBuilder(64);
            methodReference.append(method.getDeclaringClass().getName());
            methodReference.append('#').append(method.getName());
            methodReference.append('(').append(eventType.getName());
            methodString = methodReference.toString();
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof SubscriberMethod) {
            initMethodString();
            SubscriberMethod otherSubscriberMethod = (SubscriberMethod) other;
            otherSubscriberMethod.initMethodString();
            // Both strings were just built, so this compares declaring class, method name and
            // event type together.
            return methodString.equals(otherSubscriberMethod.methodString);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Method.hashCode mixes declaring class and method name, so two equal instances, which
        // share both, get the same hash.
        return method.hashCode();
    }
}

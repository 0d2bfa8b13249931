/*
 * Pairs a subscriber object with one SubscriberMethod; two subscriptions are equal only for the
 * very same subscriber instance and equal methods.
 */
package app.eventbus;

public final class Subscription {
    public final Object subscriber;
    public final SubscriberMethod subscriberMethod;
    /**
     * volatile so that a change made on one thread is seen by others; it starts true.
     */
    public volatile boolean active;

    public Subscription(Object subscriber, SubscriberMethod subscriberMethod) {
        this.subscriber = subscriber;
        this.subscriberMethod = subscriberMethod;
        active = true;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Subscription) {
            Subscription otherSubscription = (Subscription) other;
            return subscriber == otherSubscription.subscriber
                    && subscriberMethod.equals(otherSubscription.subscriberMethod);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Reads methodString directly, so it must already be built, for example by an earlier
        // equals call.
        return subscriber.hashCode() + subscriberMethod.methodString.hashCode();
    }
}

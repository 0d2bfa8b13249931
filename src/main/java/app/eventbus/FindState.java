/*
 * Tracks the declaring class of each subscriber method met while scanning a class hierarchy, so
 * checkAdd can reject a method already seen in a subclass. methodKeyBuilder is cleared and reused
 * on every call, so one instance must serve one scan at a time.
 */
package app.eventbus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public final class FindState {
    public final ArrayList subscriberMethods = new ArrayList();
    public final HashMap anyMethodByEventType = new HashMap();
    public final HashMap subscriberClassByMethodKey = new HashMap();
    public final StringBuilder methodKeyBuilder = new StringBuilder(128);
    public Class subscriberClass;
    public boolean skipSuperClasses;

    /**
     * Example: the key "onEvent>Foo" first maps to subclass B; when superclass A's onEvent(Foo)
     * arrives, B.isAssignableFrom(A) is false, so B is put back and false is returned. The same
     * class seen twice returns true.
     */
    public final boolean checkAdd(Method method, Class eventType) {
        methodKeyBuilder.setLength(0);
        methodKeyBuilder.append(method.getName());
        methodKeyBuilder.append('>').append(eventType.getName());
        String methodKey = methodKeyBuilder.toString();
        Class methodClass = method.getDeclaringClass();
        Class methodClassOld = (Class) subscriberClassByMethodKey.put(methodKey, methodClass);
        if (methodClassOld == null || methodClassOld.isAssignableFrom(methodClass)) {
            // Only add if not already found in a sub class
            return true;
        } else {
            // Revert the put, old class is further down the class hierarchy
            subscriberClassByMethodKey.put(methodKey, methodClassOld);
            return false;
        }
    }
}

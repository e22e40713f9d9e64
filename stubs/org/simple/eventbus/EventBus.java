// Replacement for AndroidEventBus's EventBus (org.simple.eventbus, not served): register/unregister objects and
// post(event, tag) to their @Subscriber methods whose tag matches and whose parameter takes the event, on the
// main thread (at once when posted there, else through the main looper).
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {

    public static final String DEFAULT_TAG = "default_tag";

    private static final EventBus DEFAULT = new EventBus();

    private static final class Target {
        final Object subscriber;
        final Method method;
        final String tag;

        Target(Object subscriber, Method method, String tag) {
            this.subscriber = subscriber;
            this.method = method;
            this.tag = tag;
        }
    }

    private final List<Target> targets = new ArrayList<Target>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (subscriber == null) return;
        for (Target t : targets) {
            if (t.subscriber == subscriber) return;
        }
        for (Class<?> c = subscriber.getClass(); c != null && !isFrameworkClass(c); c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                Subscriber annotation = m.getAnnotation(Subscriber.class);
                if (annotation == null || m.getParameterTypes().length != 1) continue;
                m.setAccessible(true);
                targets.add(new Target(subscriber, m, annotation.tag()));
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        for (int i = targets.size() - 1; i >= 0; i--) {
            if (targets.get(i).subscriber == subscriber) targets.remove(i);
        }
    }

    public void post(final Object event, String tag) {
        if (event == null) return;
        List<Target> matches = new ArrayList<Target>();
        synchronized (this) {
            for (Target t : targets) {
                if (t.tag.equals(tag) && t.method.getParameterTypes()[0].isInstance(event)) matches.add(t);
            }
        }
        for (final Target t : matches) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                deliver(t, event);
            } else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(t, event);
                    }
                });
            }
        }
    }

    private void deliver(Target t, Object event) {
        synchronized (this) {
            if (!targets.contains(t)) return;
        }
        try {
            t.method.invoke(t.subscriber, event);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static boolean isFrameworkClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.") || name.startsWith("androidx.");
    }
}

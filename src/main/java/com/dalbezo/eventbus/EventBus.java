package com.dalbezo.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 标签事件总线: post(tag[, data]) calls the {@link Subscriber} methods with that tag of every registered object, on the
 * main thread (at once when posted from it). A method with a parameter receives the data when it fits the parameter
 * type; a method without one is called for any data. An object that also has greenrobot {@code @Subscribe} methods
 * (the screens that turn on isRegisterEventBus and receive EventMessage) is registered with greenrobot's bus too.
 */
public class EventBus {
    /**
     * Process-wide instance; the screens and WLSBleStateReceiver all post through this one.
     */
    private static final EventBus DEFAULT = new EventBus();
    /**
     * Guarded by this; it is read or changed only inside synchronized code.
     */
    private final List<Receiver> receivers = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static final class Receiver {
        final Object target;
        final Method method;
        final String tag;

        Receiver(Object target, Method method, String tag) {
            this.target = target;
            this.method = method;
            this.tag = tag;
        }
    }

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /**
     * Registers the object's {@link Subscriber} methods, declared in its class or a superclass; registering an
     * object twice has no further effect.
     */
    public synchronized void register(Object subscriber) {
        org.greenrobot.eventbus.EventBus greenrobot = org.greenrobot.eventbus.EventBus.getDefault();
        // greenrobot's register throws for a class without @Subscribe methods, and again for an
        // object already registered, so both are checked first.
        if (hasGreenrobotSubscriber(subscriber.getClass()) && !greenrobot.isRegistered(subscriber)) {
            greenrobot.register(subscriber);
        }
        // Identity, not equals: a second register of the same object adds nothing, though the
        // greenrobot step above still ran.
        for (Receiver receiver : receivers) {
            if (receiver.target == subscriber) {
                return;
            }
        }
        // Walks from the subclass up, so an override is met before the superclass method it hides.
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Subscriber annotation = method.getAnnotation(Subscriber.class);
                // Methods with two or more parameters are passed over.
                if (annotation != null && method.getParameterTypes().length <= 1
                        && !isOverriddenRegistered(subscriber, method, annotation.tag())) {
                    // Lets private and package-private subscriber methods be invoked.
                    method.setAccessible(true);
                    receivers.add(new Receiver(subscriber, method, annotation.tag()));
                }
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        receivers.removeIf(receiver -> receiver.target == subscriber);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber);
    }

    private boolean isOverriddenRegistered(Object subscriber, Method method, String tag) {
        // A private method cannot be overridden, so a private method with the same name in a
        // superclass is registered as well.
        if (Modifier.isPrivate(method.getModifiers())) {
            return false;
        }
        for (Receiver receiver : receivers) {
            // Only a match with the same tag counts. Method.invoke dispatches virtually, so a
            // superclass entry kept under another tag still runs the subclass body.
            if (receiver.target == subscriber && receiver.tag.equals(tag)
                    && receiver.method.getName().equals(method.getName())
                    && Arrays.equals(receiver.method.getParameterTypes(), method.getParameterTypes())) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasGreenrobotSubscriber(Class<?> type) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(org.greenrobot.eventbus.Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void post(String tag) {
        post(tag, null);
    }

    public void post(String tag, Object data) {
        // From the main thread, subscribers have run before post returns; from any other thread
        // the call is queued and post returns at once.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch(tag, data);
        } else {
            mainHandler.post(() -> dispatch(tag, data));
        }
    }

    private void dispatch(String tag, Object data) {
        // Snapshot under the lock, so subscribers can register or unregister during the calls
        // below without breaking the loop.
        List<Receiver> matched = new ArrayList<>();
        synchronized (this) {
            for (Receiver receiver : receivers) {
                if (receiver.tag.equals(tag)) {
                    matched.add(receiver);
                }
            }
        }
        for (Receiver receiver : matched) {
            Class<?>[] types = receiver.method.getParameterTypes();
            // A parameterless receiver is always called; a one-parameter receiver whose type does
            // not fit the data is skipped.
            if (types.length == 1 && !accepts(types[0], data)) {
                continue;
            }
            synchronized (this) {
                // A receiver unregistered by an earlier one in this dispatch is skipped.
                if (!receivers.contains(receiver)) {
                    continue;
                }
            }
            try {
                if (types.length == 0) {
                    receiver.method.invoke(receiver.target);
                } else {
                    receiver.method.invoke(receiver.target, data);
                }
            } catch (InvocationTargetException e) {
                // The subscriber's own RuntimeException or Error is rethrown unchanged, and a
                // checked one is wrapped; either way the receivers after it are not called.
                Throwable cause = e.getCause();
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static boolean accepts(Class<?> type, Object data) {
        if (data == null) {
            // null fits any reference parameter, but unboxing it into a primitive would fail
            // inside invoke.
            return !type.isPrimitive();
        }
        if (type.isPrimitive()) {
            // The boxed type, read off the default element of a one-element primitive array.
            type = Array.get(Array.newInstance(type, 1), 0).getClass();
        }
        // No widening: Boolean data fits a boolean parameter, but Integer data does not fit a long
        // one.
        return type.isInstance(data);
    }
}

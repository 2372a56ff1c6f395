package com.cylara.utils;

import java.lang.reflect.Method;

/** Reflection helpers for hidden system calls: find a class by name, call a method by name. */
public final class StreamSdkA {

    public static Class<?> StreamSdkQ(String className) throws ClassNotFoundException {
        return Class.forName(className);
    }

    /**
     * Calls the method of that name and argument count on target: a static one when target is a
     * Class, else the instance's; the first method by that name and count found is used.
     */
    public static Object StreamSdkQ(Object target, String name, Object... args) throws Exception {
        Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
        Object receiver = target instanceof Class ? null : target;
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                    method.setAccessible(true);
                    return method.invoke(receiver, args);
                }
            }
        }
        for (Class<?> i : type.getInterfaces()) {
            for (Method method : i.getMethods()) {
                if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                    return method.invoke(receiver, args);
                }
            }
        }
        throw new NoSuchMethodException(type.getName() + "." + name);
    }
}

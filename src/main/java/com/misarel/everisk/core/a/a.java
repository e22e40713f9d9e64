/*
 * Class whose static accessor a(), static a(Throwable) and instance method b() each delegate
 * entirely to JniLib1620802383, passing the throwable or this along with a fixed integer code. The
 * two access$ methods expose the private field d and the field c to other classes.
 */
package com.misarel.everisk.core.a;

import com.misarel.andJni.JniLib1620802383;

public final class a {
    private static String b = "Controller -UncaughtException";
    private static a g;
    public int a = 60000;
    Thread.UncaughtExceptionHandler c = null;
    private e d = null;
    private boolean f = false;
    c e = new c(this, (byte) 0);

    private a() {
    }

    public static final synchronized a a() {
        return (a) JniLib1620802383.cL(15);
    }

    public static void a(Throwable e1) {
        JniLib1620802383.cV(e1, 16);
    }

    static e access$13200(a a1) {
        return a1.d;
    }

    static Thread.UncaughtExceptionHandler access$13300(a a1) {
        return a1.c;
    }

    public final synchronized void b() {
        JniLib1620802383.cV(this, 14);
    }
}

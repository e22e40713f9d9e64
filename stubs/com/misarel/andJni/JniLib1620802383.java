// Stand-in for the everisk risk-control native bridge (com.misarel.andJni.JniLib1620802383), a native library that
// is not served. Its indexed calls do nothing here and return no object; nothing hidden is decoded.
package com.misarel.andJni;

public class JniLib1620802383 {

    public static Object cL(Object... args) {
        return null;
    }

    public static void cV(Object... args) {
    }
}

// Stand-in for the FMOD audio engine's Java side (org.fmod.FMOD), which comes with the FMOD download and is not
// served. The real one hands the context to the native audio library; here it only keeps the context while open.
package org.fmod;

import android.content.Context;

public class FMOD {

    private static Context gContext = null;

    public static void init(Context context) {
        gContext = context;
    }

    public static void close() {
        gContext = null;
    }

    public static boolean checkInit() {
        return gContext != null;
    }
}

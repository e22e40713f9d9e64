// Stand-in for the FMOD audio engine's Java side (org.fmod.FMOD), which comes with the FMOD download and is not
// served. The real one hands the context to the native audio library; here there is none, so it does nothing.
package org.fmod;

import android.content.Context;

public class FMOD {

    public static void init(Context context) {
    }

    public static void close() {
    }
}

// Stand-in for the Cocos2d-x engine's host activity (org.cocos2dx.lib.Cocos2dxActivity), which ships with the
// engine as a source module and is not served. It is a plain Activity that keeps the static context the game's
// code reads; it renders nothing and loads no library (AppActivity loads the game library itself).
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {

    private static Context sContext = null;

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
    }
}

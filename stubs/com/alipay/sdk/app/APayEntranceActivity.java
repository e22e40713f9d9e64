// Stand-in for the Alipay SDK's APayEntranceActivity (com.alipay.sdk:alipaysdk-android): an empty screen; the stand-in
// PayTask never opens it.
package com.alipay.sdk.app;

import android.app.Activity;

public class APayEntranceActivity extends Activity {
}

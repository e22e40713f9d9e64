// Stand-in for the Alipay SDK's H5AuthActivity (com.alipay.sdk:alipaysdk-android): an empty screen; the stand-in
// PayTask never opens it.
package com.alipay.sdk.app;

import android.app.Activity;

public class H5AuthActivity extends Activity {
}

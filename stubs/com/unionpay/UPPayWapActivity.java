// Stand-in for the UnionPay SDK's web pay screen (com.unionpay): an empty screen; UPPayAssistEx never opens it.
package com.unionpay;

import android.app.Activity;

public class UPPayWapActivity extends Activity {
}

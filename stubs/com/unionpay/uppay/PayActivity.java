// Stand-in for the UnionPay SDK's pay screen (com.unionpay.uppay): an empty screen; UPPayAssistEx never opens it.
package com.unionpay.uppay;

import android.app.Activity;

public class PayActivity extends Activity {
}

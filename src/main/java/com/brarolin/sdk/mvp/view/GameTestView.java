/*
 * Drives a test screen that exercises the SDK entry points from four buttons: reporting a game
 * role, opening login or the first page, starting a payment with the typed amount, and logging
 * out. initView binds the widgets by resource name and registers this view as their click
 * listener. onClick dispatches by view id, either to a private helper or straight to SdkManager.
 * Results come back through SetRoleListener, LoginCallbackListener and PayCallbackListener, which
 * receive this view so they can show toasts.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.SdkConstants;
import com.brarolin.sdk.utils.SdkManager;
import com.brarolin.sdk.utils.floatview.PageOperaIm;

import org.json.JSONObject;

public class GameTestView extends BaseView implements View.OnClickListener {
    private TextView upRoleBtn;
    private TextView loginFloatBtn;
    private EditText moneyEdit;
    private TextView payBtn;
    private TextView loginOutBtn;

    public GameTestView(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        upRoleBtn = MResourceUtils.getView(mView, "up_role");
        loginFloatBtn = MResourceUtils.getView(mView, "login_float");
        moneyEdit = MResourceUtils.getView(mView, "money_edit");
        payBtn = MResourceUtils.getView(mView, "pay_txt");
        loginOutBtn = MResourceUtils.getView(mView, "login_out_txt");

        upRoleBtn.setOnClickListener(this);
        loginFloatBtn.setOnClickListener(this);
        payBtn.setOnClickListener(this);
        loginOutBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }



    @Override
    public void setPresenter(BasePresenter presenter) {

    }


    @Override
    public void onClick(View v) {
        // Handling continues only when CommUtils.isFastClick() returns true; otherwise the click
        // is dropped.
        if (!CommUtils.isFastClick()) return;
        if (v.getId() == upRoleBtn.getId()) {
            setRole();
        } else if (v.getId() == loginFloatBtn.getId()) {
            showLoginOrFloat();
        } else if (v.getId() == payBtn.getId()) {
            pay();
        } else if (v.getId() == loginOutBtn.getId()) {
            SdkManager.getInstance().loginOut();
        }
    }

    private void setRole() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("time", "20170417");
            // Reports a fixed test role. Any exception thrown in this block is printed and not
            // rethrown, so the caller gets no signal of failure.
            SdkManager.getInstance().setGameRole(mContext, "caobawang11", "草霸王", "100",
                    "1", "wancms", "", new SetRoleListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showLoginOrFloat() {
        // When SdkConstants.isInitialized is true, the first page is shown. Otherwise the login
        // view opens with a callback that toasts on success.
        if (SdkConstants.isInitialized) {
            PageOperaIm.getInstance().showView(PageType.FIRST_PAGE, false, null, null, 3);
        } else {
            SdkManager.getInstance().showLoginView(mContext, new LoginCallbackListener(this));
        }

    }

    private void pay() {
        String money = moneyEdit.getText().toString();
        // Only emptiness is checked. The raw text goes to showPay unparsed, so a value like "12.5"
        // or "abc" is passed exactly as typed.
        if (TextUtils.isEmpty(money)) {
            showToast("请输入充值金额");
        } else {
            SdkManager.getInstance().showPay(mContext, "jkjl",
                    "88", "灵符", "卖灵符", money,
                    "66", new PayCallbackListener(this));
        }
    }
}

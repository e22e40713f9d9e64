/*
 * Implements LoginPrefsApi on one private SharedPreferences file named "SharedPreferencesData". A
 * lazily created singleton uses static prefs and editor fields that only init sets. init needs
 * SdkManager's application context and must run before any other call, or those fields are null.
 * Most keys and string values pass through PrefCodec.encode on write and PrefCodec.decode on read.
 * Objects are stored as Gson JSON, and every write commits synchronously.
 */
package com.brarolin.sdk.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.brarolin.sdk.bean.AcountPsdBean;
import com.brarolin.sdk.bean.UserLoginBean;
import com.google.gson.Gson;

import java.util.ArrayList;

public class SharedPrefsStore implements LoginPrefsApi {
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;
    /************************ SharedPreferences相关 ****************************/

    public static SharedPrefsStore instance;

    /**
     * Creates the one shared instance on first use. The instance does not call init itself, so
     * callers must do so separately.
     */
    public static synchronized SharedPrefsStore getInstance() {
        if (instance == null) {
            synchronized (SharedPrefsStore.class) {
                if (instance == null) {
                    instance = new SharedPrefsStore();
                }
            }
        }
        return instance;
    }


    private void putInt(String key, int paramInt) {
        // The value is removed and then written, and each step has its own synchronous commit.
        editor.remove(PrefCodec.encode(key)).commit();
        editor.putInt(PrefCodec.encode(key), paramInt).commit();
    }

    private void removeKey(String key) {
        editor.remove(PrefCodec.encode(key)).commit();
    }


    private void putString(String paramString1, String paramString2) {
        // A null or empty value is ignored, so an existing entry can be cleared only through
        // removeKey. Both the key and the value are encoded.
        if (!TextUtils.isEmpty(paramString2)) {
            editor.remove(PrefCodec.encode(paramString1)).commit();
            editor.putString(PrefCodec.encode(paramString1), PrefCodec.encode(paramString2)).commit();
        }
    }

    /**
     * A missing or empty stored value comes back as an empty string, never null.
     */
    private String getString(String paramString) {
        String str = prefs.getString(PrefCodec.encode(paramString), "");
        if (!TextUtils.isEmpty(str)) {
            str = PrefCodec.decode(str);
        } else {
            str = "";
        }
        return str;
    }

    private int getInt(String paramString) {
        // A missing key reads as 0.
        return prefs.getInt(PrefCodec.encode(paramString), 0);
    }


    private static final String KEY_LEFT_OR_RIGHT = "LEFT_OR_RIGHT";
    private static final String KEY_LOGIN_RECORD = "LOGIN_RECORD";
    private static final String KEY_LAST_LOGIN = "LAST_LOGIN";
    private static final String KEY_LAST_LOGIN_BEAN = "LAST_LOGIN_BEAN";
    private static final String KEY_FIRST_LOCATION = "FIRST_LOCATION";
    private static final String KEY_RED_PACKAGES_STATUS_LIST = "RED_PACKAGES_STATUS_LIST";
    private static final String KEY_HIDE_OR_SHOW = "HIDE_OR_SHOW";


    @Override
    public void setLeftOrRight(int leftOrRight) {
        putInt(KEY_LEFT_OR_RIGHT, leftOrRight);
    }

    @Override
    public void setLastLoginBean(UserLoginBean value) {
        if (value == null) {
            return;
        }

        Gson gson = new Gson();
        String json = gson.toJson(value);

        putString(KEY_LAST_LOGIN_BEAN, json);
    }

    @Override
    public void setRedPackagesStatusList(String value) {
        putString(KEY_RED_PACKAGES_STATUS_LIST, value);
    }

    /**
     * Saves the account and password as JSON only when they differ from the saved pair; an empty
     * account is ignored. Example: with ("a","p") saved, a call with ("a","p") writes nothing. A
     * call with ("a","") writes, because an empty password never counts as the same.
     */
    @Override
    public void setLastLogin(String value, String password) {
        if (TextUtils.isEmpty(value)) {
            return;
        }

        //判断上一次是否相同
        boolean isSame = false;

        AcountPsdBean lastLogin = getLastLogin();

        if (lastLogin != null && !TextUtils.isEmpty(lastLogin.getAcount()) && lastLogin.getAcount().equals(value) &&
                !TextUtils.isEmpty(lastLogin.getPsd()) && !TextUtils.isEmpty(password) && lastLogin.getPsd().equals(password)) {
            isSame = true;
        }

        //如果不同才是存储
        if (!isSame) {
            Gson gson = new Gson();
            AcountPsdBean acountPsdBean = new AcountPsdBean(value, password);
            String s = gson.toJson(acountPsdBean);

            putString(KEY_LAST_LOGIN, s);
        }
    }

    @Override
    public void setLoginRecord(ArrayList<AcountPsdBean> list) {
        String value = "";
        if (list != null && list.size() > 0) {
            Gson gson = new Gson();
            value = gson.toJson(list);
        }
        removeKey(KEY_LOGIN_RECORD);
        putString(KEY_LOGIN_RECORD, value);
    }

    @Override
    public void setHideOrShow(boolean isHide) {
        // Unlike the other keys, this key is stored without PrefCodec encoding; isHideOrShow reads
        // the same raw key.
        editor.remove(KEY_HIDE_OR_SHOW).commit();
        editor.putBoolean(KEY_HIDE_OR_SHOW, isHide).commit();
    }

    @Override
    public void init() {
        prefs = SdkManager.getApplicationContext().getSharedPreferences("SharedPreferencesData", 0);
        editor = prefs.edit();
    }

    @Override
    public void setFirstLocation(int location) {
        putInt(KEY_FIRST_LOCATION, location);
    }

    @Override
    public int getLeftOrRight() {
        // Defaults to 1 when unset, unlike getFirstLocation, which defaults to 0.
        int leftOrRight = 1;
        int i = prefs.getInt(PrefCodec.encode(KEY_LEFT_OR_RIGHT), leftOrRight);
        return i;
    }

    @Override
    public ArrayList<AcountPsdBean> getLoginRecord() {
        String result = getString(KEY_LOGIN_RECORD);
        if (TextUtils.isEmpty(result)) {
            return new ArrayList<>();
        } else {
            AcountPsdParser parser = new AcountPsdParser(this);
            ArrayList<AcountPsdBean> thisArray = parser.parse(result);
            return thisArray;
        }
    }

    @Override
    public AcountPsdBean getLastLogin() {
        AcountPsdBean acountPsdBean;

        String lastLoginResult = getString(KEY_LAST_LOGIN);
        if (!TextUtils.isEmpty(lastLoginResult)) {
            Gson gson = new Gson();
            acountPsdBean = gson.fromJson(lastLoginResult, AcountPsdBean.class);
        } else {
            acountPsdBean = new AcountPsdBean("", "");
        }

        return acountPsdBean;

    }

    @Override
    public UserLoginBean getLastLoginBean() {
        UserLoginBean userLoginBean = null;
        String lastLoginResult = getString(KEY_LAST_LOGIN_BEAN);
        if (!TextUtils.isEmpty(lastLoginResult)) {
            Gson gson = new Gson();
            userLoginBean = gson.fromJson(lastLoginResult, UserLoginBean.class);
        }

        return userLoginBean;
    }

    @Override
    public int getFirstLocation() {
        int firstLocation = getInt(KEY_FIRST_LOCATION);
        return firstLocation;
    }

    @Override
    public String getRedPackagesStatusList() {
        // Returns the JSON list that RedStatusUtils parses, or an empty string when unset.
        String s = getString(KEY_RED_PACKAGES_STATUS_LIST);
        return s;
    }

    @Override
    public boolean isHideOrShow() {
        boolean isHideOrShow = prefs.getBoolean(KEY_HIDE_OR_SHOW, false);
        return isHideOrShow;
    }

}

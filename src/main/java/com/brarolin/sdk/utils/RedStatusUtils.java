/*
 * Keeps red-packet status records in one JSON string in SharedPrefsStore, shaped as a
 * RedStatusNeedBean whose items hold a userId, msgId, status and save time. getRedStatus reads a
 * status, saveRedStatus updates or appends one, and clearExpiredRedStatus prunes old items. Every
 * call reparses the whole string and writes the whole list back, so there is no cache to keep in
 * step. Lookups match on both the logged-in user's id and the message id, so one message can carry
 * a different status for each account.
 */
package com.brarolin.sdk.utils;

import android.text.TextUtils;

import com.brarolin.sdk.bean.RedStatusNeedBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RedStatusUtils {

    //判断红包状态
    public static int getRedStatus(String msgId){
        // The method returns 0 when nothing is stored, no user is logged in, msgId is null, no
        // item matches, or parsing throws.
        int status = 0;
        try {
            String redPackagesStatusList = SharedPrefsStore.getInstance().getRedPackagesStatusList();
            if (TextUtils.isEmpty(redPackagesStatusList)){
                return status;
            }

            List<RedStatusNeedBean.Item> list = parseRedStatusList(redPackagesStatusList);
            if (list != null && list.size() > 0){
                for (int i = 0; i < list.size(); i++) {
                    RedStatusNeedBean.Item redStatusNeedBean = list.get(i);
                    // The first matching item wins. An item with a null userId or msgId makes
                    // equals throw; the catch then returns the default 0, even if a later item
                    // would have matched.
                    if (SdkConstants.loginUser != null
                            && SdkConstants.loginUser.getId() != null
                            && msgId != null
                            && redStatusNeedBean.getUserId().equals(SdkConstants.loginUser.getId())
                            && redStatusNeedBean.getMsgId().equals(msgId)){
                        status = redStatusNeedBean.getStatus();
                        return status;
                    }
                }
            }

        } catch(Exception e){
            e.printStackTrace();
        }
        return status;
    }

    public static void clearExpiredRedStatus() {
        try {
            String redPackagesStatusList = SharedPrefsStore.getInstance().getRedPackagesStatusList();
            if (TextUtils.isEmpty(redPackagesStatusList)) {
                return;
            }

            List<RedStatusNeedBean.Item> list = parseRedStatusList(redPackagesStatusList);
            // Removals are made on this copy, so the indices collected from list keep pointing at
            // the same items.
            List<RedStatusNeedBean.Item> redStatus = new ArrayList<>();
            redStatus.addAll(list);

            if (list != null && list.size() > 0) {
                //遍历所有的红包，记录过期的下标
                List<Integer> indexList = new ArrayList<>();

                for (int i = 0; i < list.size(); i++) {
                    long time = list.get(i).getTime();
                    long timeNow = Calendar.getInstance().getTimeInMillis();
                    // Integer division decides expiry. An item saved 1,700,000,000 ms ago gives
                    // 1,700,000,000 / 54,000,000 = 31, which is at least 30, so it is removed. One
                    // saved 1,600,000,000 ms ago gives 29 and is kept. The cut-off is therefore 30
                    // × 54,000,000 = 1,620,000,000 ms.
                    long t = (timeNow - time) / 54000000L;
                    if (t >= 30) {
                        indexList.add(i);
                    }
                }

                //删除过期的红包记录，从后往前删除以保持下标有效
                for (int i = indexList.size() - 1; i >= 0; i--) {
                    // intValue() makes this call remove(int index) rather than remove(Object),
                    // which would look for an equal Integer element.
                    redStatus.remove(indexList.get(i).intValue());
                }

                RedStatusNeedBean needBean = new RedStatusNeedBean();
                needBean.setList(redStatus);
                Gson gson = new Gson();

                // The list is written back even when nothing expired. If every item expired, an
                // empty list is still serialized to non-empty JSON, so putString stores it.
                String s = gson.toJson(needBean);
                SharedPrefsStore.getInstance().setRedPackagesStatusList(s);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The matching user-and-message item is updated in place, or a new item stamped with the
     * current time is appended, and then the whole list is written back. If nothing is stored, or
     * the list parses as null or empty, the fallback replaces the stored string with a new
     * one-item list.
     */
    public static void saveRedStatus(String msgId,int status){
        try {
            String redPackagesStatusList = SharedPrefsStore.getInstance().getRedPackagesStatusList();
            if (TextUtils.isEmpty(redPackagesStatusList)){
                saveRedStatusFallback(msgId,status);
                return;
            }

            List<RedStatusNeedBean.Item> list = parseRedStatusList(redPackagesStatusList);
            if (list != null && list.size() > 0){
                boolean isSave = false;
                for (int i = 0; i < list.size(); i++) {
                    RedStatusNeedBean.Item redStatusNeedBean = list.get(i);
                    if (SdkConstants.loginUser != null
                            && SdkConstants.loginUser.getId() != null
                            && msgId != null
                            && redStatusNeedBean.getUserId().equals(SdkConstants.loginUser.getId())
                            && redStatusNeedBean.getMsgId().equals(msgId)){
                    redStatusNeedBean.setStatus(status);
                    isSave = true;
                    break;
                }
                }

                // An appended item keeps a null userId when no user is logged in. getRedStatus
                // requires the login id, so it can never match such an item.
                if (!isSave){
                    RedStatusNeedBean.Item item = new RedStatusNeedBean.Item();
                    item.setStatus(status);
                    item.setMsgId(msgId);
                    if (SdkConstants.loginUser != null && SdkConstants.loginUser.getId() != null) {
                        item.setUserId(SdkConstants.loginUser.getId());
                    }
                    item.setTime(Calendar.getInstance().getTimeInMillis());
                    list.add(item);
                }

                RedStatusNeedBean redStatusNeedBean = new RedStatusNeedBean();
                redStatusNeedBean.setList(list);
                Gson gson = new Gson();
                String s = gson.toJson(redStatusNeedBean);
                SharedPrefsStore.getInstance().setRedPackagesStatusList(s);
            }else {
                saveRedStatusFallback(msgId,status);
            }

        } catch(Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Malformed JSON, or JSON that decodes to null, gives null. getRedStatus and saveRedStatus
     * treat null like an empty store.
     */
    private static List<RedStatusNeedBean.Item> parseRedStatusList(String v) {
        try {
            Gson gson = new Gson();
            RedStatusNeedBean redStatusNeedBean = gson.fromJson(v, RedStatusNeedBean.class);
            if (redStatusNeedBean == null) {
                return null;
            }
            return redStatusNeedBean.getList();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes a fresh one-item list over any stored string. Nothing is written when no user is
     * logged in or msgId is empty, so this path never creates an item without a user id.
     */
    private static void saveRedStatusFallback(String msgId, int status) {
        if (SdkConstants.loginUser == null || SdkConstants.loginUser.getId() == null) {
            return;
        }
        if (TextUtils.isEmpty(msgId)) {
            return;
        }

        try {
            RedStatusNeedBean redStatusNeedBean = new RedStatusNeedBean();
            RedStatusNeedBean.Item item = new RedStatusNeedBean.Item();
            item.setTime(Calendar.getInstance().getTimeInMillis());
            item.setStatus(status);
            item.setMsgId(msgId);
            item.setUserId(SdkConstants.loginUser.getId());

            List<RedStatusNeedBean.Item> list = new ArrayList<>();
            list.add(item);
            redStatusNeedBean.setList(list);

            Gson gson = new Gson();
            String redPackagesStatus = gson.toJson(redStatusNeedBean);
            SharedPrefsStore.getInstance().setRedPackagesStatusList(redPackagesStatus);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

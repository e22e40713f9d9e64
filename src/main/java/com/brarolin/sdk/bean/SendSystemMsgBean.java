/*
 * Wraps one Item payload together with a resetApiType string. Item carries a mute flag, an integer
 * role, a sender id and a sender name. Both levels have plain getters and setters with no checks.
 */
package com.brarolin.sdk.bean;

public class SendSystemMsgBean {

    /**
     * Null unless it has been set, so a caller chaining getData().isAllmute() must check for null
     * first.
     */
    private Item data;
    private String resetApiType;

    public Item getData() {
        return data;
    }

    public String getResetApiType() {
        return resetApiType;
    }

    public void setData(Item data) {
        this.data = data;
    }

    public void setResetApiType(String resetApiType) {
        this.resetApiType = resetApiType;
    }

    public static class Item {

        /**
         * 设置了该客服身份为禁言状态    1为游客    2为客服   3为普通用户   4为实习客服
         * allmute : false    true解除禁言状态                false禁言状态
         */

        private boolean allmute;
        /**
         * The role codes in the comment above run from 1 to 4, so the default 0 matches none of
         * them until a role is set.
         */
        private int role;
        private String sender;
        private String sendername;

        public int getRole() {
            return role;
        }

        public String getSender() {
            return sender;
        }

        public String getSendername() {
            return sendername;
        }

        /**
         * Returns false when allmute was never set.
         */
        public boolean isAllmute() {
            return allmute;
        }

        public void setAllmute(boolean allmute) {
            this.allmute = allmute;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public void setSender(String sender) {
            this.sender = sender;
        }

        public void setSendername(String sendername) {
            this.sendername = sendername;
        }
    }
}

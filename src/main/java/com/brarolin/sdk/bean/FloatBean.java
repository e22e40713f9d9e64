/*
 * Parcelable bundle that carries loosely named parameters plus optional nested payment, gift,
 * update, notice and red-packet objects between Android components. writeToParcel emits the fields
 * in one fixed order, and the Parcel constructor reads them back in that same order;
 * FloatBeanCreator calls that constructor when the platform unparcels. The nested PayBean follows
 * the same write-then-read pattern through PayBeanCreator. A field added on one side must be added
 * at the same position on the other, or every later read shifts and picks up the wrong value.
 */
package com.brarolin.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FloatBean implements Parcelable {

    private String para1;
    private String para2;
    private int para3;
    private String para4;
    private boolean para5;
    private boolean mAutiLogin;

    /**
     * The nested parcelables stay null unless set; writeParcelable and readParcelable carry a null
     * value, so any of these five may be absent after a round trip.
     */
    private PayBean payBean;

    private GiftBean.Item giftBean;

    private UpdateInfoBean updateBean;

    private NoticeBean.Item noticeBean;

    private LingRedBean lingRedBean;

    public PayBean getPayBean() {
        return payBean;
    }

    public GiftBean.Item getGiftBean() {
        return giftBean;
    }

    public UpdateInfoBean getUpdateBean() {
        return updateBean;
    }

    public NoticeBean.Item getNoticeBean() {
        return noticeBean;
    }

    public LingRedBean getLingRedBean() {
        return lingRedBean;
    }

    public void setLingRedBean(LingRedBean lingRedBean) {
        this.lingRedBean = lingRedBean;
    }

    public void setNoticeBean(NoticeBean.Item noticeBean) {
        this.noticeBean = noticeBean;
    }

    public void setUpdateBean(UpdateInfoBean updateBean) {
        this.updateBean = updateBean;
    }

    public void setGiftBean(GiftBean.Item giftBean) {
        this.giftBean = giftBean;
    }

    public void setPayBean(PayBean payBean) {
        this.payBean = payBean;
    }

    public boolean isPara5() {
        return para5;
    }

    public void setPara5(boolean para5) {
        this.para5 = para5;
    }

    public String getPara1() {
        return para1;
    }

    public void setPara1(String para1) {
        this.para1 = para1;
    }

    public String getPara2() {
        return para2;
    }

    public void setPara2(String para2) {
        this.para2 = para2;
    }

    public int getPara3() {
        return para3;
    }

    public void setPara3(int para3) {
        this.para3 = para3;
    }

    public String getPara4() {
        return para4;
    }

    public void setPara4(String para4) {
        this.para4 = para4;
    }

    public boolean ismAutiLogin() {
        return mAutiLogin;
    }

    public void setmAutiLogin(boolean mAutiLogin) {
        this.mAutiLogin = mAutiLogin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.para1);
        dest.writeString(this.para2);
        dest.writeInt(this.para3);
        dest.writeString(this.para4);
        // Each boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.para5 ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mAutiLogin ? (byte) 1 : (byte) 0);
        // writeParcelable records each nested object's class name, so readParcelable can find the
        // matching CREATOR when reading.
        dest.writeParcelable(this.payBean, flags);
        dest.writeParcelable(this.giftBean, flags);
        dest.writeParcelable(this.updateBean, flags);
        dest.writeParcelable(this.noticeBean, flags);
        dest.writeParcelable(this.lingRedBean, flags);
    }

    /**
     * No-arg constructor for building an instance in code before setting its fields.
     */
    public FloatBean() {
    }

    /**
     * Called by FloatBeanCreator; reads the values in the exact order writeToParcel wrote them.
     */
    protected FloatBean(Parcel in) {
        this.para1 = in.readString();
        this.para2 = in.readString();
        this.para3 = in.readInt();
        this.para4 = in.readString();
        // Any nonzero byte becomes true; writeToParcel only ever writes 1 or 0.
        this.para5 = in.readByte() != 0;
        this.mAutiLogin = in.readByte() != 0;
        // Each read passes the nested type's class loader, so the class name stored in the parcel
        // can be resolved.
        this.payBean = in.readParcelable(PayBean.class.getClassLoader());
        this.giftBean = in.readParcelable(GiftBean.Item.class.getClassLoader());
        this.updateBean = in.readParcelable(UpdateInfoBean.class.getClassLoader());
        this.noticeBean = in.readParcelable(NoticeBean.Item.class.getClassLoader());
        this.lingRedBean = in.readParcelable(LingRedBean.class.getClassLoader());
    }

    /**
     * Hook the platform uses to recreate instances; it delegates to the protected Parcel
     * constructor.
     */
    public static final Creator<FloatBean> CREATOR = new FloatBeanCreator();

    /**
     * Payment details carried inside FloatBean. All eight fields are strings, including
     * originalPrice, so no numeric parsing or formatting happens here.
     */
    public static class PayBean implements Parcelable {

        private String roleId;
        private String serverId;
        private String productName;
        private String productDesc;
        private String originalPrice;
        private String attach;
        private String userId;
        private String altAccount;

        public String getRoleId() {
            return roleId;
        }

        public String getServerId() {
            return serverId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductDesc() {
            return productDesc;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getAttach() {
            return attach;
        }

        public String getUserId() {
            return userId;
        }

        public String getAltAccount() {
            return altAccount;
        }

        public void setRoleId(String roleId) {
            this.roleId = roleId;
        }

        public void setServerId(String serverId) {
            this.serverId = serverId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductDesc(String productDesc) {
            this.productDesc = productDesc;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setAttach(String attach) {
            this.attach = attach;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setAltAccount(String altAccount) {
            this.altAccount = altAccount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.roleId);
            dest.writeString(this.serverId);
            dest.writeString(this.productName);
            dest.writeString(this.productDesc);
            dest.writeString(this.originalPrice);
            dest.writeString(this.attach);
            dest.writeString(this.userId);
            dest.writeString(this.altAccount);
        }

        public PayBean() {
        }

        /**
         * Reached through PayBeanCreator; moving any read out of order misaligns every field after
         * it.
         */
        protected PayBean(Parcel in) {
            this.roleId = in.readString();
            this.serverId = in.readString();
            this.productName = in.readString();
            this.productDesc = in.readString();
            this.originalPrice = in.readString();
            this.attach = in.readString();
            this.userId = in.readString();
            this.altAccount = in.readString();
        }

        public static final Creator<PayBean> CREATOR = new PayBeanCreator();
    }
}

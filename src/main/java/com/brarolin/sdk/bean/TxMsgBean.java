/*
 * Extends MessageInfo and implements IBaseInfo as a custom message. It carries a type string and
 * an Item payload holding a blessing text, a split method and a packet id. Both the outer class
 * and Item are Serializable with fixed serialVersionUIDs. Item has to be Serializable too, or
 * serializing a TxMsgBean whose data is set would throw NotSerializableException.
 */
package com.brarolin.sdk.bean;

import com.brarolin.sdk.utils.tengxunim.otherpart.IBaseInfo;
import com.brarolin.sdk.utils.tengxunim.otherpart.MessageInfo;

import java.io.Serializable;

public class TxMsgBean extends MessageInfo implements IBaseInfo, Serializable {


    private static final long serialVersionUID = 8844026785661480456L;
    /**
     * customMsg_type is a string while this constant is an int, so comparing them means converting
     * one side; for example, String.valueOf(MSG_TYPE_RED_PACKAGES) gives "100020".
     */
    public static final int MSG_TYPE_RED_PACKAGES =100020;


    /**
     * customMsg_type : 100020
     * data : {"bless_text":"大吉大利","method":"平均","packet_id":"79"}
     */

    private String customMsg_type;
    /**
     * May be null; Java serialization writes a null field without error.
     */
    private Item data;

    public String getCustomMsg_type() {
        return customMsg_type;
    }

    public Item getData() {
        return data;
    }

    public void setCustomMsg_type(String customMsg_type) {
        this.customMsg_type = customMsg_type;
    }

    public void setData(Item data) {
        this.data = data;
    }

    /**
     * Nested payload that is serialized along with its enclosing message.
     */
    public static class Item implements Serializable{


        /**
         * Changing this id stops earlier serialized Items from being read back.
         */
        private static final long serialVersionUID = -1092939663073448083L;
        /**
         * bless_text : 大吉大利
         * method : 平均
         * packet_id : 79
         */

        private String bless_text;
        private String method;
        /**
         * Held as a string even though the sample value above is numeric.
         */
        private String packet_id;

        public String getBless_text() {
            return bless_text;
        }

        public String getMethod() {
            return method;
        }

        public String getPacket_id() {
            return packet_id;
        }

        public void setBless_text(String bless_text) {
            this.bless_text = bless_text;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public void setPacket_id(String packet_id) {
            this.packet_id = packet_id;
        }
    }
}

// Stand-in for the MSA OAID SDK's id supplier type (com.bun.miitmdid), read by MyIdentifierListener.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();

    boolean isLimited();
}

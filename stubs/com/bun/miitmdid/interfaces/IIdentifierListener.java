// Stand-in for the MSA OAID SDK's callback type (com.bun.miitmdid), implemented by MyIdentifierListener.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}

// Stands in for the MSA OAID SDK (com.bun.miitmdid), which no registry here serves: the answer to InitSdk.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}

// Stands in for the MSA OAID SDK (com.bun.miitmdid), which no registry here serves: the device identifiers.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}

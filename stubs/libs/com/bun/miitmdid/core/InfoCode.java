// Stands in for the MSA OAID SDK (com.bun.miitmdid), which no registry here serves: its result codes.
package com.bun.miitmdid.core;

public class InfoCode {
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;
}

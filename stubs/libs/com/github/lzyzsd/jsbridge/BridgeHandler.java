// Stands in for lzyzsd's JsBridge (com.github.lzyzsd.jsbridge), which no registry here serves:
// a native handler the page calls by name.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    /** Handles one call from the page; the answer goes back through {@code function}. */
    void handler(String data, CallBackFunction function);
}

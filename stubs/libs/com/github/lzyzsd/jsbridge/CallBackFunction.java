// Stands in for lzyzsd's JsBridge (com.github.lzyzsd.jsbridge), which no registry here serves:
// an answer to one bridge call.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}

package com.gallalor.http

/**
 * The server's answer envelope {code, msg, result}; 200 is success. DecryptInterceptor has already
 * replaced an encrypted result with its plain JSON, and a failure carries no result.
 */
class QdResponse<T> {
    var code: Int = 0
    var msg: String? = null
    var result: T? = null
}

/*
 * Holds a failed request's server flag, error code and message, with defaults.
 */
package com.gallalor.common.model

data class RequestFailModel(
   var serverError:Boolean = false,
   var errCode: Int = 0,
   var errMsg: String = "",
)

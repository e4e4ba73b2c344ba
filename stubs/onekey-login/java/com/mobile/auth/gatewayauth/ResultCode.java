// Stand-in for the one-key login SDK's ResultCode (one-key login, which no registry serves; a sign-in
// service through the carrier's gateway): the result codes of TokenRet.
package com.mobile.auth.gatewayauth;

public class ResultCode {
    public static final String CODE_GET_TOKEN_SUCCESS = "600000";
    public static final String CODE_START_AUTHPAGE_SUCCESS = "600001";
    /** One-key login cannot be offered (here: the carrier gateway is not reachable from this device). */
    public static final String CODE_ERROR_FUNCTION_DEMOTE = "600013";
    public static final String CODE_ERROR_ENV_CHECK_SUCCESS = "600024";
    public static final String CODE_ERROR_USER_CANCEL = "700000";
}

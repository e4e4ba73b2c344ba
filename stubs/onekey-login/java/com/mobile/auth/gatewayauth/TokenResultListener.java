// Stand-in for the one-key login SDK's TokenResultListener (com.mobile.auth.gatewayauth; the vendor ships
// it only as console-download AARs, no registry serves it): results of the environment check and of the
// login token request, as TokenRet JSON.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}

// Stand-in for the one-key login SDK's PreLoginResultListener (one-key login, which no registry serves;
// a sign-in service through the carrier's gateway): result of preparing the login page for a carrier.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}

// Stand-in for the one-key login SDK's PnsReporter (one-key login, which no registry serves; a sign-in
// service through the carrier's gateway): whether the SDK logs.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    private boolean loggerEnabled;

    public void setLoggerEnable(boolean enable) {
        loggerEnabled = enable;
    }
}

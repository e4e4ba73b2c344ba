// Stand-in for RxEasyHttp's HttpHeaders (com.zhouyou:rxeasyhttp, JCenter only, which no registry serves):
// an ordered name -> value map of request headers (EasyHttp's common headers, e.g. Authorization).
package com.zhouyou.http.model;

import java.util.LinkedHashMap;

public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public synchronized void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }

    public void put(HttpHeaders headers) {
        if (headers == null || headers == this) {
            return;
        }
        LinkedHashMap<String, String> copy;
        synchronized (headers) {
            copy = new LinkedHashMap<>(headers.headersMap);
        }
        synchronized (this) {
            headersMap.putAll(copy);
        }
    }

    public synchronized String get(String key) {
        return headersMap.get(key);
    }

    /** A copy, safe to read on any thread. */
    public synchronized LinkedHashMap<String, String> snapshot() {
        return new LinkedHashMap<>(headersMap);
    }
}

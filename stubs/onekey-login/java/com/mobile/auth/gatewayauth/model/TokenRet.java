// Stand-in for the one-key login SDK's TokenRet (one-key login, which no registry serves; a sign-in
// service through the carrier's gateway): a result as JSON (code, msg, token).
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRet {
    private String code;
    private String msg;
    private String token;

    public static TokenRet fromJson(String json) {
        try {
            JSONObject o = new JSONObject(json);
            TokenRet ret = new TokenRet();
            ret.code = o.optString("code", null);
            ret.msg = o.optString("msg", null);
            ret.token = o.optString("token", null);
            return ret;
        } catch (JSONException e) {
            return null;
        }
    }

    public String toJsonString() {
        JSONObject o = new JSONObject();
        try {
            o.put("code", code);
            o.put("msg", msg);
            o.put("token", token);
        } catch (JSONException ignored) {
            // string values cannot fail
        }
        return o.toString();
    }

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public void setMsg(String msg) { this.msg = msg; }
    public String getToken() { return token; }
}

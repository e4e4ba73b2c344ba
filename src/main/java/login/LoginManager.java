package login;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.sytevio.yydj.http.model.LoginModel;

import location.PreferenceHelper;

/**
 * The login tokens (LoginModel), kept as JSON through PreferenceHelper so a signed-in user stays
 * signed in after a restart. Signed in means an access token is stored.
 */
public class LoginManager {
    private static final String KEY_LOGIN_MODEL = "lm_login_model";
    private static volatile LoginManager instance;
    private final Gson gson = new Gson();

    public static LoginManager getInstance() {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    public boolean isLoggedIn() {
        LoginModel model = getLoginModel();
        return model != null && !TextUtils.isEmpty(model.getAccessToken());
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    /**
     * The stored tokens, or null when signed out.
     */
    public LoginModel getLoginModel() {
        String json = PreferenceHelper.getInstance().getString(KEY_LOGIN_MODEL, null);
        return json == null ? null : gson.fromJson(json, LoginModel.class);
    }

    public LoginModel getToken() {
        return getLoginModel();
    }

    /**
     * Never null: signed out gives an empty model (no access token), so request signing can read it.
     */
    public LoginModel getSession() {
        LoginModel model = getLoginModel();
        return model == null ? new LoginModel() : model;
    }

    /**
     * A null model signs out.
     */
    public void saveLoginModel(LoginModel model) {
        PreferenceHelper.getInstance().putString(KEY_LOGIN_MODEL, model == null ? null : gson.toJson(model));
    }

    public void setLoginModel(LoginModel model) {
        saveLoginModel(model);
    }
}

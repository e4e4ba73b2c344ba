package session;

import com.google.gson.Gson;
import com.sytevio.yydj.bean.TitleUserBean;
import com.sytevio.yydj.http.model.CacheLikeListModel;

import java.util.List;

import location.PreferenceHelper;
import location.UserManager;
import login.LoginManager;

/**
 * The signed-in session: the cached list of people the user follows (kept as JSON through
 * PreferenceHelper) and clear(), which signs out by dropping the tokens, the user and the cache.
 */
public class SessionManager {
    private static final String KEY_LIKE_LIST = "sm_like_list";
    private static volatile SessionManager instance;
    private final Gson gson = new Gson();

    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    /**
     * Never null; its like list is null when nothing is cached.
     */
    public CacheLikeListModel getCache() {
        String json = PreferenceHelper.getInstance().getString(KEY_LIKE_LIST, null);
        CacheLikeListModel cache = json == null ? null : gson.fromJson(json, CacheLikeListModel.class);
        return cache == null ? new CacheLikeListModel() : cache;
    }

    public void setLikeList(List<TitleUserBean> likeList) {
        CacheLikeListModel cache = new CacheLikeListModel();
        cache.setLikeList(likeList);
        PreferenceHelper.getInstance().putString(KEY_LIKE_LIST, gson.toJson(cache));
    }

    public void clearLikeList() {
        PreferenceHelper.getInstance().putString(KEY_LIKE_LIST, null);
    }

    /**
     * Signs out locally: tokens, stored user and cached like list are removed.
     */
    public void clear() {
        LoginManager.getInstance().saveLoginModel(null);
        UserManager.getInstance().saveUser(null);
        clearLikeList();
    }
}

package location;

import com.google.gson.Gson;
import com.sytevio.yydj.http.model.CircleSearchHistoryModel;
import com.sytevio.yydj.http.model.Location;
import com.sytevio.yydj.http.model.User;

/**
 * The signed-in user's profile, the last known location, the privacy consent flags and the circle
 * search history. Objects are kept as JSON through PreferenceHelper, so they outlive a restart.
 */
public class UserManager {
    private static final String KEY_USER = "um_user";
    private static final String KEY_LOCATION = "um_location";
    private static final String KEY_SEARCH_HISTORY = "um_circle_search_history";
    private static final String KEY_PRIVACY_AGREED = "um_privacy_agreed";
    private static final String KEY_PRIVACY_CHECKED = "um_privacy_checked";
    private static final String KEY_PRIVACY_SHOWN = "um_privacy_shown";
    private static volatile UserManager instance;
    private final Gson gson = new Gson();

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    private <T> T read(String key, Class<T> type) {
        String json = PreferenceHelper.getInstance().getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    private void write(String key, Object value) {
        PreferenceHelper.getInstance().putString(key, value == null ? null : gson.toJson(value));
    }

    /**
     * The stored user, or null when nobody is signed in.
     */
    public User getUser() {
        return read(KEY_USER, User.class);
    }

    public User getUserInfo() {
        return getUser();
    }

    public User getCurrentUser() {
        return getUser();
    }

    /**
     * A null user removes the stored one.
     */
    public void saveUser(User user) {
        write(KEY_USER, user);
    }

    /**
     * The last stored location, or null when none was stored yet.
     */
    public Location getLocation() {
        return read(KEY_LOCATION, Location.class);
    }

    public void setLocation(Location location) {
        write(KEY_LOCATION, location);
    }

    public void saveLocation(Location location) {
        setLocation(location);
    }

    public boolean isPrivacyAgreed() {
        return PreferenceHelper.getInstance().getBoolean(KEY_PRIVACY_AGREED, false);
    }

    public void setPrivacyAgreed(boolean agreed) {
        PreferenceHelper.getInstance().putBoolean(KEY_PRIVACY_AGREED, agreed);
    }

    /**
     * Whether the privacy checkbox of the login screens is ticked.
     */
    public boolean isPrivacyChecked() {
        return PreferenceHelper.getInstance().getBoolean(KEY_PRIVACY_CHECKED, false);
    }

    public void setPrivacyChecked(boolean checked) {
        PreferenceHelper.getInstance().putBoolean(KEY_PRIVACY_CHECKED, checked);
    }

    /**
     * The initial state of the one-key login page's privacy checkbox: the one the user left.
     */
    public boolean getPrivacyState() {
        return isPrivacyChecked();
    }

    public void setPrivacyShown(boolean shown) {
        PreferenceHelper.getInstance().putBoolean(KEY_PRIVACY_SHOWN, shown);
    }

    public CircleSearchHistoryModel getCircleSearchHistory() {
        return read(KEY_SEARCH_HISTORY, CircleSearchHistoryModel.class);
    }

    /**
     * A null model clears the history.
     */
    public void saveCircleSearchHistory(CircleSearchHistoryModel model) {
        write(KEY_SEARCH_HISTORY, model);
    }
}

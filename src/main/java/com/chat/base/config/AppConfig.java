/*
 * Keeps the signed-in user's state for the whole process and reads the app's switches from
 * preferences. getInstance builds one object on first use: it takes uid, token and name from
 * string resources and passes the uid to WKIM. setLoginUser later replaces those values and keeps
 * the IM in step. getUserInfo fills its in-memory copy from the JSON that setUserInfo stored, or
 * builds a stub when that JSON belongs to another uid. setAppConfig writes the server's switches
 * as strings and getFlag parses them back; RedPacketSwitch reads the DEV key through the same
 * getFlag.
 */
package com.chat.base.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.chat.base.entity.AppModule;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.entity.WKAPPConfig;
import com.chat.uikit.R;
import com.google.gson.Gson;
import com.xinbida.wukongim.WKIM;

import app.AppContextHolder;

/**
 * The current user (uid, token, name, cached user info), the currency and the app config flags.
 * Sign-in is a separate service: the user starts as the current_uid / current_token /
 * current_name settings (res/values/settings.xml) and is switched with setLoginUser.
 */
public class AppConfig {
    /**
     * Package-private so that RedPacketSwitch, in the same package, can pass the DEV key to
     * getFlag; setAppConfig stores both values as decimal strings.
     */
    static final String KEY_REDPACKET_ENABLED = "app_config_redpacket_enabled";
    static final String KEY_REDPACKET_DEV_ENABLED = "app_config_redpacket_dev_enabled";
    /**
     * Key under which setUserInfo stores the user info as Gson JSON, read back by getUserInfo.
     */
    private static final String KEY_USER_INFO = "app_config_user_info";

    /**
     * Set by the first getInstance call, under the class lock.
     */
    private static AppConfig instance;

    private final Gson gson = new Gson();
    private final String currency;
    private String uid;
    private String token;
    private String name;
    private UserInfoEntity userInfo;

    private AppConfig() {
        // Until setLoginUser runs, the user comes from string resources read through the context
        // held by AppContextHolder.
        Context context = AppContextHolder.getInstance().getContext();
        uid = context.getString(R.string.current_uid);
        token = context.getString(R.string.current_token);
        name = context.getString(R.string.current_name);
        currency = context.getString(R.string.currency);
        // Sets WKIM's loginUid to getUid from the start; WKChatBaseProvider compares senders
        // against that value.
        WKIM.getInstance().setLoginUid(uid);
    }

    /**
     * Synchronized so that two threads on first use cannot build two instances, each calling
     * setLoginUid.
     */
    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Same as getUid.
     */
    public String getLoginUid() {
        return getUid();
    }

    public String getToken() {
        return token;
    }

    /**
     * Switches the current user; the IM follows. Cached user info of another user is dropped.
     */
    public synchronized void setLoginUser(String uid, String token, String name) {
        this.uid = uid;
        this.token = token;
        this.name = name;
        // Calling again with the same uid keeps the cached info; a different uid empties the
        // cache, so the next getUserInfo reloads and gets a stub if the stored JSON is for the old
        // user.
        if (userInfo != null && !TextUtils.equals(userInfo.uid, uid)) {
            userInfo = null;
        }
        WKIM.getInstance().setLoginUid(uid);
    }

    /**
     * The current user's info as last fetched (kept in preferences), never null: before any fetch
     * it holds only the uid and name.
     */
    public synchronized UserInfoEntity getUserInfo() {
        if (userInfo == null) {
            // getString returns "" for a key that was never written, so isEmpty also covers a
            // first run.
            String json = WKSharedPreferencesUtil.getInstance().getString(KEY_USER_INFO);
            UserInfoEntity saved = null;
            if (!TextUtils.isEmpty(json)) {
                try {
                    saved = gson.fromJson(json, UserInfoEntity.class);
                } catch (Exception ignored) {
                    // An unreadable cache counts as none.
                }
            }
            // For example, JSON stored for uid "a" while the current uid is "b" gives a stub with
            // uid "b" and the current name.
            if (saved == null || !TextUtils.equals(saved.uid, uid)) {
                saved = new UserInfoEntity();
                saved.uid = uid;
                saved.name = name;
            }
            // The stub is kept only in memory; setUserInfo is the only place that writes
            // preferences.
            userInfo = saved;
        }
        return userInfo;
    }

    public synchronized void setUserInfo(UserInfoEntity userInfo) {
        this.userInfo = userInfo;
        // Gson writes null as the text "null", which getUserInfo reads back as no cache and
        // answers with a stub.
        WKSharedPreferencesUtil.getInstance().putString(KEY_USER_INFO, gson.toJson(userInfo));
    }

    /**
     * The currency setting. getCurrencyName and getCurrencyUnit give the same value.
     */
    public String getCurrency() {
        return currency;
    }

    public String getCurrencyName() {
        return getCurrency();
    }

    public String getCurrencyUnit() {
        return getCurrency();
    }

    /**
     * The app module switches as the server's app config last gave them (kept in preferences).
     * Until a config has been loaded a switch counts as on (1), the way the screens treat every
     * setting that has not arrived yet.
     */
    public AppModule getAppModule() {
        AppModule module = new AppModule();
        module.redpacket_enabled = getFlag(KEY_REDPACKET_ENABLED);
        return module;
    }

    /**
     * Saves the switches of the app config the server sent (common/appconfig).
     */
    public void setAppConfig(WKAPPConfig config) {
        if (config == null) {
            return;
        }
        // For example, redpacket_enabled 0 is stored as "0", and getFlag parses it back to 0.
        WKSharedPreferencesUtil.getInstance().putString(KEY_REDPACKET_ENABLED, String.valueOf(config.redpacket_enabled));
        WKSharedPreferencesUtil.getInstance().putString(KEY_REDPACKET_DEV_ENABLED, String.valueOf(config.redpacket_dev_enabled));
    }

    /**
     * Both a missing key and non-numeric text give 1, so only a saved number turns a switch off.
     * Examples: never written gives "" and then 1; "0" gives 0; "abc" gives 1.
     */
    int getFlag(String key) {
        String value = WKSharedPreferencesUtil.getInstance().getString(key);
        if (TextUtils.isEmpty(value)) {
            return 1;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /**
     * A DEV build is a debuggable one.
     */
    public boolean isDev() {
        Context context = AppContextHolder.getInstance().getContext();
        // Tests the FLAG_DEBUGGABLE bit of the application info on every call; nothing is cached.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}

/*
 * Singleton model that requests the app config on each load call and hands a successful result to
 * AppConfig.setAppConfig.
 */
package com.chat.base.common;

import com.chat.base.base.WKBaseModel;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.WKAPPConfig;

/**
 * Loads the app config from the server (common/appconfig, through the package's AppApi) and saves
 * its switches through AppConfig.
 */
public class AppConfigLoader extends WKBaseModel {
    private AppConfigLoader() {
    }

    /**
     * The instance is created when getInstance is first called, and class initialization
     * guarantees that happens only once.
     */
    private static class Holder {
        private static final AppConfigLoader INSTANCE = new AppConfigLoader();
    }

    public static AppConfigLoader getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * On failure the switches saved last (or their defaults) stay in force.
     */
    public void loadAppConfig() {
        // Returns at once; onSuccess runs later on the main thread through request, and each call
        // builds a new service.
        request(WKBaseModel.createService(AppApi.class).getAppConfig(), new net.RequestCallback<WKAPPConfig>() {
            @Override
            public void onSuccess(WKAPPConfig data) {
                AppConfig.getInstance().setAppConfig(data);
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }
}

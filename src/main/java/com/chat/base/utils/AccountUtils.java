/*
 * A singleton created at class load with no state of its own; getToken reads AppConfig on every
 * call, so it follows setLoginUser.
 */
package com.chat.base.utils;

import com.chat.base.config.AppConfig;

/**
 * The signed-in account.
 */
public class AccountUtils {
    private static final AccountUtils INSTANCE = new AccountUtils();

    private AccountUtils() {
    }

    public static AccountUtils getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return AppConfig.getInstance().getToken();
    }
}

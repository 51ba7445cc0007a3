/*
 * AppConfig.setUserInfo stores this as Gson JSON, and AppConfig uses a stored copy only when its
 * uid matches the current user.
 */
package com.chat.base.entity;

/**
 * A user as the server describes it. realname_status: null never applied, 0 pending, 1 verified,
 * 2 rejected.
 */
public class UserInfoEntity {
    public String uid;
    public String name;
    /**
     * Integer rather than int, so that null can stand for "never applied".
     */
    public Integer realname_status;
    public String real_name;
    public String id_card_no;
}

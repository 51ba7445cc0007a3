package com.chat.uikit.enity;

import com.chat.base.entity.UserInfoEntity;

/**
 * Answer of users/{uid}: the user, as UserInfoEntity describes it.
 */
public class UserInfo extends UserInfoEntity {
}

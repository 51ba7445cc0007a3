/*
 * AppConfig.setAppConfig saves both ints as strings in preferences, where getFlag reads them back.
 */
package com.chat.base.entity;

/**
 * Answer of common/appconfig: the red packet switch and its DEV-build twin.
 */
public class WKAPPConfig {
    public int redpacket_enabled;
    public int redpacket_dev_enabled;
}

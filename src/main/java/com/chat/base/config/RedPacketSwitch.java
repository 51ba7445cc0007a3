/*
 * Reads the DEV-build switch saved by AppConfig.setAppConfig. Through getFlag, a value that was
 * never saved or cannot be read counts as on; only 0 turns it off.
 */
package com.chat.base.config;

/**
 * The server's switch for sending red packets in DEV builds (redpacket_dev_enabled of the app
 * config).
 */
public class RedPacketSwitch {
    private RedPacketSwitch() {
    }

    public static boolean isEnabled() {
        return AppConfig.getInstance().getFlag(AppConfig.KEY_REDPACKET_DEV_ENABLED) != 0;
    }
}

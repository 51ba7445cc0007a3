/*
 * AppConfig.getAppModule builds a new one on each call; the flag is 1 until a server config has
 * been saved.
 */
package com.chat.base.entity;

/**
 * App module switches; redpacket_enabled 0 turns red packets off.
 */
public class AppModule {
    public int redpacket_enabled;
}

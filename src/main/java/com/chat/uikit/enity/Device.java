package com.chat.uikit.enity;

/**
 * Answer type of a UserApi call that no screen reads.
 */
public class Device {
}

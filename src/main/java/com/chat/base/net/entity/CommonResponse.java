package com.chat.base.net.entity;

/**
 * Answer of a call that returns only its outcome; no caller reads its fields.
 */
public class CommonResponse {
}

/*
 * A plain JSON holder for the upload target; AvatarUrls.getFullUrl would keep such an http(s) url
 * unchanged.
 */
package com.chat.base.net.entity;

/**
 * Answer of file/upload: the absolute url to post the file to.
 */
public class UploadFileUrl {
    public String url;
}

/*
 * AvatarUrls.getFullUrl can put BASE_URL in front of such a path, dropping its leading slashes
 * first.
 */
package com.chat.base.net.entity;

/**
 * Answer of a file upload: the path the server stored the file under.
 */
public class UploadResultEntity {
    public String path;
}

/*
 * Holds one picked file as the string form of its Uri.
 */
package media;

/**
 * A picked media file: path is the picked Uri's string.
 */
public class LocalMedia {
    public String path;

    public LocalMedia(String path) {
        this.path = path;
    }
}

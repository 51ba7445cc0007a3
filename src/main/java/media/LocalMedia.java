package media;

/**
 * A picked media file: path is a file path readable by the app.
 */
public class LocalMedia {
    public String path;

    public LocalMedia(String path) {
        this.path = path;
    }
}

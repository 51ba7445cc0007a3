package api;

/**
 * The same request callback as net.RequestCallback, under the name the upload code uses.
 */
public interface RequestCallback<T> extends net.RequestCallback<T> {
}

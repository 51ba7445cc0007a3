// Stand-in for androidx.camera.core.CameraInfo: what is known about one camera; here its id, which
// Camera2CameraInfo hands out.
package androidx.camera.core;

public interface CameraInfo {
    String getCameraId();
}

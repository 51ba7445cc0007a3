// Stand-in for the camera library's Camera2 interop view of a CameraInfo: gives the Camera2 id of
// the camera.
package interop;

import androidx.camera.core.CameraInfo;

public final class CameraInfoWrapper {
    private final CameraInfo cameraInfo;

    private CameraInfoWrapper(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    public static CameraInfoWrapper from(CameraInfo cameraInfo) {
        return new CameraInfoWrapper(cameraInfo);
    }

    public String getCameraId() {
        return cameraInfo.getCameraId();
    }
}

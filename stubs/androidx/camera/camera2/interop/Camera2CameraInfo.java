// Stand-in for androidx.camera.camera2.interop.Camera2CameraInfo, the camera library's Camera2
// view of a CameraInfo: gives the Camera2 id of the camera.
package androidx.camera.camera2.interop;

import androidx.camera.core.CameraInfo;

public final class Camera2CameraInfo {
    private final CameraInfo cameraInfo;

    private Camera2CameraInfo(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    public static Camera2CameraInfo from(CameraInfo cameraInfo) {
        return new Camera2CameraInfo(cameraInfo);
    }

    public String getCameraId() {
        return cameraInfo.getCameraId();
    }
}

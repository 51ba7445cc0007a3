// Stand-in for androidx.camera.core.concurrent.CameraCoordinator: coordinates cameras that run at
// the same time; it holds the operating mode and tells listeners when it changes.
package androidx.camera.core.concurrent;

import androidx.camera.core.CameraInfo;

import java.util.List;

public interface CameraCoordinator {
    int CAMERA_OPERATING_MODE_UNSPECIFIED = 0;
    int CAMERA_OPERATING_MODE_SINGLE = 1;
    int CAMERA_OPERATING_MODE_CONCURRENT = 2;

    /** The camera id that runs together with cameraId, or null. */
    String getPairedConcurrentCameraId(String cameraId);

    int getCameraOperatingMode();

    void setCameraOperatingMode(int cameraOperatingMode);

    void addListener(ConcurrentCameraModeListener listener);

    /** The infos of the cameras that are open together, that pairing matches against. */
    void setActiveConcurrentCameraInfos(List<CameraInfo> cameraInfos);

    interface ConcurrentCameraModeListener {
        void onCameraOperatingModeUpdated(int prevMode, int currentMode);
    }
}

/*
 * Tracks which camera ids the device can open together and reports a camera's partner among the
 * cameras currently active. At construction the manager's concurrent id sets become a two-way map
 * from each id to its partners. setActiveConcurrentCameraInfos supplies the active cameras that
 * getPairedConcurrentCameraId matches against. setCameraOperatingMode notifies registered
 * listeners on a change and drops the active list when leaving concurrent mode.
 */
package camera.concurrent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.camera2.interop.Camera2CameraInfo;
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.camera2.internal.compat.CameraManagerCompat;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.Logger;
import androidx.camera.core.concurrent.CameraCoordinator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A basic CameraCoordinator provider for Camera2 implementation.
 */
public class Camera2Coordinator implements CameraCoordinator {

    private final CameraManagerCompat cameraManager;
    /**
     * Each id maps to the ids it was paired with. The map is filled once in the constructor and
     * read by getPairedConcurrentCameraId. A pair repeated in several sets adds the partner again.
     */
    private final Map<String, List<String>> coordinatedCameras;
    private final List<CameraCoordinator.ConcurrentCameraModeListener> listeners;
    private Set<Set<String>> concurrentIdSets;
    private List<CameraInfo> cameraInfos;
    private int mode = CAMERA_OPERATING_MODE_UNSPECIFIED;

    public Camera2Coordinator(@NonNull CameraManagerCompat cameraManager) {
        this.cameraManager = cameraManager;
        coordinatedCameras = new HashMap<>();
        concurrentIdSets = new HashSet<>();
        listeners = new ArrayList<>();
        cameraInfos = new ArrayList<>();
        // Runs last because it reads concurrentIdSets and writes into coordinatedCameras, both
        // created just above.
        loadConcurrentCameraIds();
    }

    private void loadConcurrentCameraIds() {
        try {
            concurrentIdSets = cameraManager.getConcurrentCameraIds();
        } catch (CameraAccessExceptionCompat e) {
            Logger.e("Camera2CameraCoordinator", "Failed to get concurrent camera ids");
        }
        // If the query threw, concurrentIdSets is still the empty set from the constructor, so no
        // pairs are recorded.
        for (Set<String> idSet : concurrentIdSets) {
            List<String> concurrentCameraIds = new ArrayList<>(idSet);
            // Only the first two ids in the set's iteration order are paired, and a set with one
            // id is skipped. For example, {"0","1"} gives "0"→["1"] and "1"→["0"].
            if (concurrentCameraIds.size() >= 2) {
                String cameraId1 = concurrentCameraIds.get(0);
                String cameraId2 = concurrentCameraIds.get(1);
                // Lists are created the first time an id is seen, so a camera found in several
                // sets gathers all its partners.
                if (!coordinatedCameras.containsKey(cameraId1)) {
                    coordinatedCameras.put(cameraId1, new ArrayList<>());
                }
                if (!coordinatedCameras.containsKey(cameraId2)) {
                    coordinatedCameras.put(cameraId2, new ArrayList<>());
                }
                coordinatedCameras.get(cameraId1).add(concurrentCameraIds.get(1));
                coordinatedCameras.get(cameraId2).add(concurrentCameraIds.get(0));
            }
        }
    }

    @Nullable
    @Override
    public String getPairedConcurrentCameraId(@NonNull String cameraId) {
        if (!coordinatedCameras.containsKey(cameraId)) {
            return null;
        }
        // Partners are tried in the order they were recorded, and the first whose id equals an
        // active camera's Camera2 id wins. For example, "0" with partners ["2"] and active cameras
        // "1" and "2" returns "2". The result is null when the id has no partner or none of its
        // partners is active.
        for (String concurrentCameraId : coordinatedCameras.get(cameraId)) {
            for (CameraInfo cameraInfo : cameraInfos) {
                if (concurrentCameraId.equals(Camera2CameraInfo.from(cameraInfo).getCameraId())) {
                    return concurrentCameraId;
                }
            }
        }
        return null;
    }

    @Override
    public int getCameraOperatingMode() {
        return mode;
    }

    @Override
    public void addListener(@NonNull CameraCoordinator.ConcurrentCameraModeListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public void setActiveConcurrentCameraInfos(@NonNull List<CameraInfo> cameraInfos) {
        // Copied so that the later clear() in setCameraOperatingMode empties only this list, not
        // the caller's.
        this.cameraInfos = new ArrayList<>(cameraInfos);
    }

    @Override
    public void setCameraOperatingMode(int cameraOperatingMode) {
        // Listeners get the old and new mode before mode is updated, and only when the value
        // changes; setting the same mode again notifies nobody.
        if (cameraOperatingMode != mode) {
            for (CameraCoordinator.ConcurrentCameraModeListener listener : listeners) {
                listener.onCameraOperatingModeUpdated(mode, cameraOperatingMode);
            }
        }

        // Leaving concurrent mode empties the active list, so getPairedConcurrentCameraId returns
        // null until new infos are set.
        if (mode == CAMERA_OPERATING_MODE_CONCURRENT &&
                cameraOperatingMode != CAMERA_OPERATING_MODE_CONCURRENT) {
            cameraInfos.clear();
        }
        mode = cameraOperatingMode;
    }
}

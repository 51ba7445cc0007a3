// Stand-in for androidx.camera.camera2.internal.compat.CameraManagerCompat: the platform
// CameraManager behind a compat face; it answers which camera ids can stream at the same time.
package androidx.camera.camera2.internal.compat;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import java.util.Set;

public class CameraManagerCompat {
    private final CameraManager cameraManager;

    protected CameraManagerCompat(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    public static CameraManagerCompat from(Context context) {
        return new CameraManagerCompat((CameraManager) context.getSystemService(Context.CAMERA_SERVICE));
    }

    /** The sets of camera ids that can be opened together. */
    public Set<Set<String>> getConcurrentCameraIds() throws CameraAccessExceptionCompat {
        try {
            // Always asks the platform, whose method needs API 30; the library answers an empty
            // set below that level.
            return cameraManager.getConcurrentCameraIds();
        } catch (CameraAccessException e) {
            throw new CameraAccessExceptionCompat(e);
        }
    }
}

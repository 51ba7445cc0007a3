// Stand-in for androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat: a checked
// exception for a camera that could not be queried, wrapping the platform CameraAccessException.
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraAccessException;

public class CameraAccessExceptionCompat extends Exception {
    public CameraAccessExceptionCompat(CameraAccessException cause) {
        super(cause.getMessage(), cause);
    }
}

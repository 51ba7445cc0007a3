/*
 * Lets the user pick one file through the system content picker and returns it as a LocalMedia.
 * selectImages attaches a headless PickFragment that holds the listener and starts the picker from
 * it. The answer therefore reaches PickFragment.onActivityResult, which wraps the Uri, removes the
 * fragment and calls the listener once.
 */
package media;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

import com.chat.base.glide.ChooseMimeType;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a media file through the system picker (ACTION_GET_CONTENT) and hands over its Uri.
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();
    private static final String FRAGMENT_TAG = "wk_media_picker";
    /**
     * Checked in onActivityResult so that results for other requests are ignored.
     */
    private static final int REQUEST_CODE = 0x4D50;

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the picker for mimeType; one item is picked. localOnly asks the picker for files on the
     * device only. The system picker neither crops nor compresses: isCrop and isCompress must be
     * false, and the file is handed over as picked. The listener gets the picked Uri's string (on
     * the main thread) or onCancel when nothing was picked.
     */
    public void selectImages(Activity activity, int maxCount, boolean localOnly, ChooseMimeType mimeType,
                             boolean isCrop, boolean isCompress, OnSelectListener listener) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType.mimeType);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, localOnly);
        PickFragment fragment = new PickFragment();
        fragment.listener = listener;
        // commitNow attaches the fragment before startActivityForResult is called on it; an
        // unattached fragment cannot start the picker.
        activity.getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    public interface OnSelectListener {
        void onResult(List<LocalMedia> result);

        void onCancel();
    }

    /**
     * Headless fragment that receives the picker's answer and removes itself.
     */
    public static class PickFragment extends Fragment {
        OnSelectListener listener;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            OnSelectListener cb = listener;
            // Clearing the field before calling back means the listener is called at most once. A
            // fragment re-created by the system has no listener and drops the result.
            listener = null;
            List<LocalMedia> result = new ArrayList<>();
            // Only the single Uri in getData is read, so the result holds one item or none.
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                result.add(new LocalMedia(data.getData().toString()));
            }
            // commitAllowingStateLoss lets the removal go through even when the result arrives
            // after the activity has saved its state.
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (cb == null) return;
            if (result.isEmpty()) {
                cb.onCancel();
            } else {
                cb.onResult(result);
            }
        }
    }
}

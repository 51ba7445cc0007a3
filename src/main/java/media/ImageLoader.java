package media;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.chat.base.glide.ChooseMimeType;
import com.chat.base.utils.IdGenerator;
import com.chat.base.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks media files through the system picker (ACTION_GET_CONTENT) and hands them over as files
 * in the app's cache.
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();
    private static final String FRAGMENT_TAG = "wk_media_picker";
    private static final int REQUEST_CODE = 0x4D50;

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the picker for mimeType; with maxCount above 1 several items may be picked, and at most
     * maxCount are kept. localOnly asks the picker for files on the device only. The system picker
     * neither crops nor compresses: isCrop and isCompress must be false, and the files are handed
     * over as picked. The listener gets the picked files (copied to the cache, on the main thread)
     * or onCancel when nothing was picked.
     */
    public void selectImages(Activity activity, int maxCount, boolean localOnly, ChooseMimeType mimeType,
                             boolean isCrop, boolean isCompress, OnSelectListener listener) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType.mimeType);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, localOnly);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        PickFragment fragment = new PickFragment();
        fragment.maxCount = maxCount;
        fragment.listener = listener;
        activity.getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    public interface OnSelectListener {
        void onResult(List<LocalMedia> result);

        void onCancel();
    }

    /**
     * Copies the content at uri to a new file in cache/picked; null when it cannot be read.
     */
    static String copyToCache(Context context, Uri uri) {
        try {
            File dir = new File(context.getCacheDir(), "picked");
            if (!dir.exists()) dir.mkdirs();
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
            File out = new File(dir, "media_" + IdGenerator.getInstance().nextId() + "." + (ext == null ? "jpg" : ext));
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream os = new FileOutputStream(out)) {
                if (in == null) return null;
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) os.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            LogUtils.e("copyToCache: " + e.getMessage());
            return null;
        }
    }

    /**
     * Headless fragment that receives the picker's answer and removes itself.
     */
    public static class PickFragment extends Fragment {
        int maxCount;
        OnSelectListener listener;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            OnSelectListener cb = listener;
            listener = null;
            Context context = getActivity();
            List<LocalMedia> result = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null && context != null) {
                List<Uri> uris = new ArrayList<>();
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
                for (Uri uri : uris) {
                    if (result.size() >= Math.max(1, maxCount)) break;
                    String path = copyToCache(context, uri);
                    if (path != null) result.add(new LocalMedia(path));
                }
            }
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

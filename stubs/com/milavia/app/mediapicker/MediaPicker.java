// Stand-in for the vendor media picker: setCallback opens the system document picker (ACTION_GET_CONTENT) from a
// headless fragment; the picked items are copied into the app's cache so the caller gets file paths it can read.
// Its own gallery UI, camera and crop are not rebuilt (those settings are accepted and left unused).
package com.milavia.app.mediapicker;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.milavia.app.mediapicker.callback.PickerCallback;
import com.milavia.app.mediapicker.loader.ImageLoader;
import com.milavia.app.mediapicker.model.MediaItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class MediaPicker {
    private static final int SELECT_SINGLE = 1, SELECT_MULTIPLE = 2;

    private final Activity activity;
    private List<String> mimeTypes;
    private int maxCount = 1;
    private int selectMode = SELECT_SINGLE;
    private PickerCallback<MediaItem> callback;

    private MediaPicker(Activity activity) { this.activity = activity; }

    public static MediaPicker with(Activity activity) { return new MediaPicker(activity); }

    public MediaPicker setMimeTypes(List<String> mimeTypes) { this.mimeTypes = mimeTypes; return this; }

    public MediaPicker setTitleRes(int themeRes) { return this; }

    public MediaPicker setImageLoader(ImageLoader loader) { return this; }

    public MediaPicker setFlags(boolean a, boolean b) { return this; }

    public MediaPicker setMaxCount(int maxCount) { this.maxCount = maxCount; return this; }

    public MediaPicker setSelectMode(int selectMode) { this.selectMode = selectMode; return this; }

    public MediaPicker setEnableCrop(boolean enable) { return this; }

    public MediaPicker setShowCamera(boolean show) { return this; }

    /** Sets the callback and opens the picker. */
    public MediaPicker setCallback(PickerCallback<MediaItem> callback) {
        this.callback = callback;
        PickFragment fragment = new PickFragment();
        fragment.picker = this;
        activity.getFragmentManager().beginTransaction().add(fragment, "media_picker").commitAllowingStateLoss();
        return this;
    }

    Intent intent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
        if (mimeTypes != null && mimeTypes.size() == 1) {
            intent.setType(mimeTypes.get(0));
        } else {
            intent.setType("*/*");
            if (mimeTypes != null) intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toArray(new String[0]));
        }
        // The system picker takes no count, so this only turns multi-select on; deliver applies
        // the maxCount cap to what comes back and drops any extra items without telling the
        // caller.
        return intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectMode == SELECT_MULTIPLE && maxCount > 1);
    }

    void deliver(Context context, Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        int limit = selectMode == SELECT_MULTIPLE ? maxCount : 1;
        List<MediaItem> items = new ArrayList<>();
        for (Uri uri : uris) {
            if (items.size() >= limit) break;
            String path = toFile(context, uri);
            if (path != null) items.add(new MediaItem(path, null));
        }
        if (items.isEmpty()) callback.onCancel(); else callback.onResult(items);
    }

    private static String toFile(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        File dir = new File(context.getCacheDir(), "media_picker");
        dir.mkdirs();
        File out = new File(dir, System.nanoTime() + (ext == null ? "" : "." + ext));
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
            return out.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Starts the picker and takes its result for the MediaPicker. */
    public static class PickFragment extends Fragment {
        MediaPicker picker;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
            if (picker == null) finish(); else startActivityForResult(picker.intent(), 1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (picker != null) {
                if (resultCode == Activity.RESULT_OK) picker.deliver(getActivity(), data); else picker.callback.onCancel();
            }
            finish();
        }

        private void finish() { getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss(); }
    }
}

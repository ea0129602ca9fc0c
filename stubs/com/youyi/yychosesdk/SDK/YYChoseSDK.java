// Stand-in for the YY gallery/camera SDK: hands back the newest images in the app's external Pictures folder.
package com.youyi.yychosesdk.SDK;

import android.content.Context;
import android.os.Environment;

import com.youyi.yychosesdk.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class YYChoseSDK {
    private final Context context;

    public interface OnSelectListener {
        void onResult(ArrayList<Photo> list, boolean isOriginal);

        void onCancel();
    }

    private YYChoseSDK(Context context) {
        this.context = context;
    }

    public static YYChoseSDK getInstance(Context context) {
        return new YYChoseSDK(context);
    }

    // b: unused by the stand-in
    public void chosePic(boolean b, int count, OnSelectListener l) {
        File[] files = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                .listFiles((dir, name) -> name.matches("(?i).*\\.(jpe?g|png|webp|bmp|gif)"));
        if (files == null || files.length == 0) {
            l.onCancel();
            return;
        }
        Arrays.sort(files, (x, y) -> Long.compare(y.lastModified(), x.lastModified()));
        ArrayList<Photo> list = new ArrayList<>();
        for (int i = 0; i < Math.min(count, files.length); i++) {
            Photo photo = new Photo();
            photo.path = files[i].getAbsolutePath();
            list.add(photo);
        }
        l.onResult(list, false);
    }

    public void camera(OnSelectListener l) {
        chosePic(false, 1, l);
    }
}

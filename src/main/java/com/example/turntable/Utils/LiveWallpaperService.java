/*
 * Static live wallpaper. The engine paints R.drawable.bac over the whole surface when the surface
 * is created, when its size changes, and whenever it becomes visible; there is no frame loop.
 */
package com.example.turntable.Utils;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.example.turntable.R;

// 动态壁纸：把应用背景图铺满壁纸画面
public class LiveWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new BacEngine();
    }

    private class BacEngine extends Engine {
        /**
         * Loaded once per engine and reused for every redraw.
         */
        private final Drawable bac = getDrawable(R.drawable.bac);

        private void draw() {
            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = holder.lockCanvas();
            // lockCanvas returns null when the surface is not ready, and that frame is skipped.
            if (canvas == null) {
                return;
            }
            // The bounds follow the canvas size, so the image is stretched, not cropped.
            bac.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            bac.draw(canvas);
            holder.unlockCanvasAndPost(canvas);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            draw();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            draw();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                draw();
            }
        }
    }
}

// Stand-in for the unserved GSYVideoPlayer: holds the view the video is drawn on (view, a
// TextureRender), which hands its surface to the current media player and sizes itself by
// GSYVideoType's show type and the video's size.
package com.shuyu.gsyvideoplayer.render;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import manager.VideoManager;
import render.RenderContainer;

public class GSYRenderView {
    public View view;

    public static class TextureRender extends TextureView implements RenderContainer, TextureView.SurfaceTextureListener {
        public Surface surface;
        public int videoWidth, videoHeight;

        public TextureRender(Context context) {
            super(context);
            setSurfaceTextureListener(this);
        }

        @Override
        public View getRenderView() {
            return this;
        }

        /** Gives the surface, once there is one, to the media player of the current playback. */
        public void attach() {
            IPlayerManager playerManager = VideoManager.getInstance().playerManager;
            if (playerManager != null && surface != null) {
                playerManager.setSurface(surface);
            }
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            surface = new Surface(surfaceTexture);
            attach();
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            IPlayerManager playerManager = VideoManager.getInstance().playerManager;
            if (playerManager != null) {
                playerManager.setSurface(null);
            }
            surface.release();
            surface = null;
            return true;
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        }

        /** Fits the ratio inside the given box; full covers the box (cropped by it), match full takes the box as it is. */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec), height = MeasureSpec.getSize(heightMeasureSpec);
            int type = GSYVideoType.getShowType();
            float ratio = type == GSYVideoType.SCREEN_TYPE_16_9 ? 16f / 9 : type == GSYVideoType.SCREEN_TYPE_4_3 ? 4f / 3
                    : videoHeight > 0 ? (float) videoWidth / videoHeight : 0;
            if (type != GSYVideoType.SCREEN_MATCH_FULL && ratio > 0 && width > 0 && height > 0) {
                if ((ratio > (float) width / height) == (type == GSYVideoType.SCREEN_TYPE_FULL)) {
                    width = Math.round(height * ratio);
                } else {
                    height = Math.round(width / ratio);
                }
            }
            setMeasuredDimension(width, height);
        }
    }
}

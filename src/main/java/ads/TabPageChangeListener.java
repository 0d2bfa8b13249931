/*
 * Keeps the bottom tab styling in step with the main pager when the page changes. Only final page
 * selection matters, and scroll progress is ignored.
 */
package ads;

import com.bramenex.video.videoplayer.MainActivity;

import paging.PageChangeListener;

public final class TabPageChangeListener implements PageChangeListener {
    public final MainActivity activity;

    public TabPageChangeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Scroll state and offset updates are ignored, so the tab styling changes only when a page is
     * selected.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 marks home as selected, using the same icons and colors as TabClickListener mode
        // 0.
        if (position == 0) {
            activity.img_home.setBackgroundResource(DrawableIds.ic_video_s);
            activity.tv_home.setTextColor(activity.getResources().getColor(ColorResources.red));
            activity.img_set.setBackgroundResource(DrawableIds.ic_set_u);
            activity.tv_set.setTextColor(activity.getResources().getColor(ColorResources.white));
        } else {
            // Only pages 0 and 1 have tabs, so any other position leaves the styling unchanged.
            if (position != 1) {
                return;
            }
            activity.img_home.setBackgroundResource(DrawableIds.ic_video_u);
            activity.tv_home.setTextColor(activity.getResources().getColor(ColorResources.white));
            activity.img_set.setBackgroundResource(DrawableIds.ic_set_s);
            activity.tv_set.setTextColor(activity.getResources().getColor(ColorResources.red));
        }
    }
}

/*
 * Click handler for the two bottom tabs of MainActivity. It styles the chosen tab as selected and
 * the other as unselected, then switches the pager to that page.
 */
package ads;

import android.view.View;

import com.bramenex.video.videoplayer.MainActivity;

public final class TabClickListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * 0 selects the home tab and page 0. Any other value selects the settings tab and page 1.
     */
    public final int mode;

    public TabClickListener(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The selected tab gets its _s icon and red text, and the other tab gets its _u
                // icon and white text. TabPageChangeListener.onPageSelected applies the same
                // styling.
                activity.img_home.setBackgroundResource(DrawableIds.ic_video_s);
                activity.tv_home.setTextColor(activity.getResources().getColor(ColorResources.red));
                activity.img_set.setBackgroundResource(DrawableIds.ic_set_u);
                activity.tv_set.setTextColor(activity.getResources().getColor(ColorResources.white));
                activity.vp.setCurrentItem(0);
                return;
            default:
                activity.img_home.setBackgroundResource(DrawableIds.ic_video_u);
                activity.tv_home.setTextColor(activity.getResources().getColor(ColorResources.white));
                activity.img_set.setBackgroundResource(DrawableIds.ic_set_s);
                activity.tv_set.setTextColor(activity.getResources().getColor(ColorResources.red));
                activity.vp.setCurrentItem(1);
                return;
        }
    }
}

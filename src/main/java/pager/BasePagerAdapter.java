package pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

/**
 * A pager adapter whose pages are fragments: removals and the end of an update go to the subclass.
 */
public abstract class BasePagerAdapter extends PagerAdapter {

    public abstract void destroyItem(Fragment fragment);

    public abstract void finishUpdate();

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        destroyItem((Fragment) object);
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        finishUpdate();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}

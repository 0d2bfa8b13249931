package paging;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager's page-change callbacks, as the app's tab listeners implement them.
 */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {
}

/*
 * Adds and removes pager fragments through one lazily begun FragmentTransaction shared by
 * instantiateItem and destroyItem, then commits it synchronously in finishUpdate and drops it. The
 * expected order is startUpdate, which rejects a container without an id, then any item calls,
 * then finishUpdate. fragments is read live, so getCount follows changes to that list.
 */
package app.videolist;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import pager.BasePagerAdapter;

import java.util.List;

/**
 * Pager adapter that collects the fragment additions and removals of an update into one
 * transaction and runs it when the update finishes.
 */
public final class FragmentTransactionPagerAdapter extends BasePagerAdapter {
    public boolean isExecutingTransaction;
    public FragmentTransaction currentTransaction = null;
    public Fragment currentPrimaryItem = null;
    public final List fragments;
    public final FragmentManager fragmentManager;

    public FragmentTransactionPagerAdapter(FragmentManager fragmentManager, List fragments) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        if (this.currentTransaction == null) {
            this.currentTransaction = this.fragmentManager.beginTransaction();
        }
        Fragment fragment = (Fragment) fragments.get(position);
        // Uses the container's id, which startUpdate has checked is set.
        this.currentTransaction.add(container.getId(), fragment);
        return fragment;
    }

    @Override
    public final void destroyItem(Fragment fragment) {
        if (this.currentTransaction == null) {
            this.currentTransaction = this.fragmentManager.beginTransaction();
        }
        this.currentTransaction.remove(fragment);
        // Drops the primary reference so it never points at a removed fragment.
        if (fragment.equals(currentPrimaryItem)) {
            currentPrimaryItem = null;
        }
    }

    @Override
    public final void finishUpdate() {
        FragmentTransaction transaction = this.currentTransaction;
        if (transaction != null) {
            // Runs the pending transaction right away, guarding against re-entry
            if (!isExecutingTransaction) {
                try {
                    isExecutingTransaction = true;
                    // Commits and executes at once, and does not throw if the state has already
                    // been saved.
                    transaction.commitNowAllowingStateLoss();
                } finally {
                    isExecutingTransaction = false;
                }
            }
            // Cleared even when the re-entry check skipped the commit, so the next update begins a
            // new transaction.
            this.currentTransaction = null;
        }
    }

    @Override
    public final void startUpdate(ViewGroup viewGroup) {
        // Fragments need a container id to be attached.
        if (viewGroup.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}

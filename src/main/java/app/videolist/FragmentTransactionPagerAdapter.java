package app.videolist;

import android.view.ViewGroup;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import pager.BasePagerAdapter;

import java.util.List;

/**
 * Pager adapter that collects fragment removals into one transaction and runs it when the update
 * finishes.
 */
public final class FragmentTransactionPagerAdapter extends BasePagerAdapter {
    public boolean isExecutingTransaction;
    public BackStackRecord currentTransaction = null;
    public Fragment currentPrimaryItem = null;
    public final List fragments;
    public final FragmentManager fragmentManager;

    public FragmentTransactionPagerAdapter(FragmentManager fragmentManager, List fragments) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
    }

    @Override
    public final void destroyItem(Fragment fragment) {
        // Opens one transaction lazily, shared by every removal until finishUpdate.
        if (this.currentTransaction == null) {
            this.currentTransaction = new BackStackRecord(this.fragmentManager);
        }
        this.currentTransaction.f(fragment);
        // Drops the primary reference so a removed fragment is not kept.
        if (fragment.equals(currentPrimaryItem)) {
            currentPrimaryItem = null;
        }
    }

    @Override
    public final void finishUpdate() {
        BackStackRecord transaction = this.currentTransaction;
        if (transaction != null) {
            // Runs the pending transaction right away, guarding against re-entry
            if (!isExecutingTransaction) {
                try {
                    isExecutingTransaction = true;
                    if (transaction.g) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                    transaction.p.u(transaction, true);
                } finally {
                    // Reset in finally so that after an exception, later updates can still run.
                    isExecutingTransaction = false;
                }
            }
            // Cleared in every case, so the next update starts a fresh transaction.
            this.currentTransaction = null;
        }
    }

    @Override
    public final void startUpdate(ViewGroup viewGroup) {
        // -1 is View.NO_ID. Fragments need a container id to be attached.
        if (viewGroup.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}

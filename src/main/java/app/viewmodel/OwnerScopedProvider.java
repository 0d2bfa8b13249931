package app.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

/**
 * Ties an owner to the ClearableViewModel kept in its ViewModelStore.
 */
public final class OwnerScopedProvider {
    public final LifecycleOwner owner;
    public final ClearableViewModel viewModel;

    public OwnerScopedProvider(LifecycleOwner owner, ViewModelStore store) {
        this.owner = owner;
        this.viewModel = new ViewModelProvider(store, ClearableViewModel.FACTORY).get(ClearableViewModel.class);
    }
}

package app.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

/**
 * Ties an owner to the ClearableViewModel kept in its ViewModelStore.
 */
public final class OwnerScopedProvider {
    public OwnerScopedProvider(LifecycleOwner owner, ViewModelStore store) {
        new ViewModelProvider(store, ClearableViewModel.FACTORY).get(ClearableViewModel.class);
    }
}

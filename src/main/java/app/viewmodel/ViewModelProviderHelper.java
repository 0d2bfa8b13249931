/*
 * Pairs a lifecycle owner with its ViewModelStore; owners not implementing ViewModelStoreOwner
 * fail with ClassCastException.
 */
package app.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

public abstract class ViewModelProviderHelper {
    public static OwnerScopedProvider createProvider(LifecycleOwner owner) {
        return new OwnerScopedProvider(owner, ((ViewModelStoreOwner) owner).getViewModelStore());
    }
}

package app.viewmodel;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.t_2;

public abstract class ViewModelProviderHelper {
    public static OwnerScopedProvider createProvider(t_2 owner) {
        // The cast needs owner to also implement ViewModelStoreOwner. If it does not, this throws
        // ClassCastException.
        return new OwnerScopedProvider(owner, ((ViewModelStoreOwner) owner).getViewModelStore());
    }
}

package app.viewmodel;

import androidx.collection.SparseArrayCompat;
import androidx.lifecycle.ViewModel;

import util.Checks;

/**
 * A view model that holds its entries in values and empties that map when onCleared runs.
 */
public final class ClearableViewModel extends ViewModel {
    /**
     * One factory, shared by all callers, that yields instances of this class.
     */
    public static final ViewModelStoreFactory FACTORY = new ViewModelStoreFactory();
    public final SparseArrayCompat values = new SparseArrayCompat();

    @Override
    public final void onCleared() {
        SparseArrayCompat map = this.values;
        int size = map.size();
        if (size > 0) {
            // stored entries are not supported here
            Checks.checkNotNullExpressionValue(map.valueAt(0), "value");
            throw null;
        }
        map.clear();
    }
}

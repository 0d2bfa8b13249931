package app.viewmodel;

import androidx.collection.n_2;
import androidx.lifecycle.Z_2;

import common.Checks;

/**
 * A view model that holds its entries in values and empties that map when b runs.
 */
public final class ClearableViewModel extends Z_2 {
    /**
     * One factory, shared by all callers, that yields instances of this class.
     */
    public static final ViewModelStoreFactory FACTORY = new ViewModelStoreFactory();
    public final n_2 values = new n_2();

    @Override
    public final void b() {
        n_2 map = this.values;
        int size = map.c;
        if (size > 0) {
            // stored entries are not supported here
            Checks.verify(map.b[0]);
            throw null;
        }
        Object[] slots = map.b;
        for (int i = 0; i < size; i++) {
            slots[i] = null;
        }
        // Resetting the count makes the map read as empty, even though the slots were cleared
        // first.
        map.c = 0;
    }
}

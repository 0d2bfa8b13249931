package app.viewmodel;

import androidx.lifecycle.Z_2;
import androidx.lifecycle.c0_2;

public final class ViewModelStoreFactory implements c0_2 {
    @Override
    public final Z_2 a(Class modelClass) {
        // modelClass is ignored, so every request builds a new ClearableViewModel.
        return new ClearableViewModel();
    }
}

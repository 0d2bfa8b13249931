/*
 * Immutable holder that carries a list of items together with the language selection activity and
 * list page state. The list reference is stored as given and is not copied, so later changes by
 * the caller show through.
 */
package ads;

import com.bramenex.video.videoplayer.LanguageSelectActivity;

import java.util.ArrayList;
import java.util.List;

import app.videolist.ListPageState;

public final class AdPlacement {

    public final List items;

    public final LanguageSelectActivity activity;

    public final ListPageState listState;

    public AdPlacement(ArrayList arrayList, LanguageSelectActivity languageSelectActivity, ListPageState listPageState) {
        this.items = arrayList;
        this.activity = languageSelectActivity;
        this.listState = listPageState;
    }
}

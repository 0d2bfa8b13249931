/*
 * Passes id and list to BaseItemList; items is a separate field left null here.
 */
package app.videolist;

import java.util.ArrayList;
import java.util.List;

import base.BaseItemList;

public final class ListPageState extends BaseItemList {
    public List items;

    public ListPageState(int id, ArrayList list) {
        super(id, list);
    }
}

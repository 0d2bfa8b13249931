package base;

import java.util.List;

/**
 * A list of items with the layout id each item is shown with.
 */
public class BaseItemList {
    public final int layoutId;
    public final List data;

    public BaseItemList(int layoutId, List data) {
        this.layoutId = layoutId;
        this.data = data;
    }
}

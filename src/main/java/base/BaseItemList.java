/*
 * Base class whose constructor takes a layout id and list but keeps neither.
 */
package base;

import java.util.List;

/**
 * Base of app.videolist.ListPageState.
 */
public class BaseItemList {
    public BaseItemList(int layoutId, List data) {
    }
}

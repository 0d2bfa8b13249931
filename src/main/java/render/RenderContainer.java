package render;

import android.view.View;

/**
 * The player's render view (the view a GSYRenderView holds): the view the video is drawn on.
 */
public interface RenderContainer {
    View getRenderView();
}

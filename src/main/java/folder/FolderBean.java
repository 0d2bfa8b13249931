package folder;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One folder row of the home list: its name, its "N videos" text and its videos.
 */
public class FolderBean implements Serializable {
    public String name;
    public String details;
    public ArrayList videos;

    public FolderBean(String name, String details, ArrayList videos) {
        this.name = name;
        this.details = details;
        this.videos = videos;
    }
}

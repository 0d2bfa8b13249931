/*
 * Holds one video's facts as strings and carries them between screens. writeToParcel writes the
 * nine fields in a fixed order, and CREATOR reads them back in that same order through the
 * nine-argument constructor. A field added to one side must be added at the same place on the
 * other, or every later value lands in the wrong field.
 */
package com.bramenex.video.videoplayer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One video as the media store and the database give it; every value is kept as text. It is
 * Parcelable for the player's intent and Serializable for the FolderBean that holds it.
 */
public class VideoBean implements Parcelable, Serializable {
    public String id;
    public String path;
    public String name;
    public String resolution;
    public String size;
    /**
     * time and size are numbers kept as text. ItemComparator parses time with Long.valueOf, so a
     * value that is not a whole number throws NumberFormatException when history is sorted.
     */
    public String time;
    public String duration;
    public String folder;
    public String uri;

    public static final Parcelable.Creator<VideoBean> CREATOR = new Parcelable.Creator<VideoBean>() {
        @Override
        public VideoBean createFromParcel(Parcel parcel) {
            // Each readString consumes the next string in order: id, path, name, resolution, size,
            // time, duration, folder, uri.
            return new VideoBean(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public VideoBean[] newArray(int size) {
            return new VideoBean[size];
        }
    };

    /**
     * Leaves every field null; writeString accepts null and readString gives null back, so such a
     * bean still round-trips.
     */
    public VideoBean() {
    }

    public VideoBean(String id, String path, String name, String resolution, String size, String time, String duration, String folder, String uri) {
        this.id = id;
        this.path = path;
        this.name = name;
        this.resolution = resolution;
        this.size = size;
        this.time = time;
        this.duration = duration;
        this.folder = folder;
        this.uri = uri;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors; it holds only strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(path);
        parcel.writeString(name);
        parcel.writeString(resolution);
        parcel.writeString(size);
        parcel.writeString(time);
        parcel.writeString(duration);
        parcel.writeString(folder);
        parcel.writeString(uri);
    }
}

// Stand-in for the YY gallery SDK's Photo: the picked file's path.
package com.youyi.yychosesdk.models.album.entity;

public class Photo {
    public String path;
}

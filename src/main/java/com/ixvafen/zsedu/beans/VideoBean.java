package com.ixvafen.zsedu.beans;

import java.io.Serializable;

// a video; locationVideo and isSelect are local (cache list)
public class VideoBean implements Serializable {
    public int videoId;
    public String title;
    public String addtime;
    public String videopath;
    public String imagepath;
    public String musicpath;
    public String datas;
    public String locationVideo;
    public boolean isSelect;
}

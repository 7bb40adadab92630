package com.ixvafen.zsedu.beans;

import java.util.ArrayList;

// video reply: the video, related videos, and the member's collect id (0 = not collected)
public class VideoDegitalBean {
    public VideoBean video;
    public ArrayList<VideoBean> list;
    public int collect;
}

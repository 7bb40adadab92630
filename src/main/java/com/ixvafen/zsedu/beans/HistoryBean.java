package com.ixvafen.zsedu.beans;

// a watched, collected or found video (seedvideo, mycollect, search); name = a past search term (searchold)
public class HistoryBean {
    public int videoId;
    public int collectId;
    public String title;
    public String imgpath;
    public String name;
    public boolean isSelect;
}

package com.ixvafen.zsedu.beans;

// a video of a course list (videolist)
public class KeChengBean {
    public int videoId;
    public String title;
    public String imgpath;
}

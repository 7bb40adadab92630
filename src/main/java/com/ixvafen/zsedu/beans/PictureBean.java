package com.ixvafen.zsedu.beans;

// a banner slide (clickteam) or a picture shown by PicsActivity
public class PictureBean {
    public int slideId;
    public int have;
    public String imagepath;
    public String videopath;
}

package com.ixvafen.zsedu.beans;

// a news item (consultassort)
public class ZiXunBean {
    public int consultId;
    public String title;
    public String content;
    public String logo;
}

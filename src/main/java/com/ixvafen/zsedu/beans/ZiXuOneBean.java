package com.ixvafen.zsedu.beans;

// a news category with its latest item (consultlist)
public class ZiXuOneBean {
    public int assortId;
    public String name;
    public String title;
    public String intro;
}

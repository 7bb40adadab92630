package com.ixvafen.zsedu.beans;

// a child item of a section: type 1 opens its course list, otherwise its lessons
public class SonBean {
    public int classId;
    public int type;
    public String name;
    public String logo;
}

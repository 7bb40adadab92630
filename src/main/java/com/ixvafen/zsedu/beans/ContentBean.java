package com.ixvafen.zsedu.beans;

import java.util.List;

// a section of a class (clickteam) with its child items
public class ContentBean {
    public int classId;
    public String name;
    public List<SonBean> son;
}

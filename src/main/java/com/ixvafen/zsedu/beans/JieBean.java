package com.ixvafen.zsedu.beans;

// a lesson of a class (barlist)
public class JieBean {
    public int classId;
    public String name;
}

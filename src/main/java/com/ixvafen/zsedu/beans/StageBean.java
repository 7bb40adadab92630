package com.ixvafen.zsedu.beans;

// a stage of a class (clickteam)
public class StageBean {
    public int teamId;
    public String name;
}

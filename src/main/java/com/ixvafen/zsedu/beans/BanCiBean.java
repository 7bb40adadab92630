package com.ixvafen.zsedu.beans;

// a class (team) of a category; sell 1 = bought by the member
public class BanCiBean {
    public int teamId;
    public String name;
    public int sell;
    public boolean isSelect;
}

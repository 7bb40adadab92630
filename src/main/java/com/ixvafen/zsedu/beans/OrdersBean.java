package com.ixvafen.zsedu.beans;

// a class the member has bought (buyd): teamId the class, teamIds its current stage
public class OrdersBean {
    public int teamId;
    public int teamIds;
    public int assortId;
    public String assort;
    public String team;
}

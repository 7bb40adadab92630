package com.ixvafen.zsedu.beans;

// the member (login, getMyInfo ...); collectvideo answers collectId in it
public class UserBean {
    public int memberId;
    public String userName;
    public String tel;
    public String img;
    public String timed;
    public String vaild;
    public int assortId;
    public String assortName;
    public int teamId;
    public String teamName;
    public int collectId;
}

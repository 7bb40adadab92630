package com.ixvafen.zsedu.beans;

// aboutme reply (content) and otherlogin reply (status 0 = signed in on another device)
public class AboutBean {
    public String content;
    public int status;
}

/*
 * Plain holder of a notice's id, title and content, with no logic.
 */
package com.ixvafen.zsedu.beans;

// a notice
public class MessageBean {
    public int noticeId;
    public String title;
    public String content;
}

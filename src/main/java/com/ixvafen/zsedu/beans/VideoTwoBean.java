package com.ixvafen.zsedu.beans;

import java.util.List;

// clickteam reply: type 1 = not bought (res = sign-up page, tel); else sections, slides, stages
public class VideoTwoBean {
    public int type;
    public String res;
    public String tel;
    public String timed;
    public List<ContentBean> content;
    public List<PictureBean> slide;
    public List<StageBean> stage;
}

package com.ixvafen.zsedu.beans;

import java.io.Serializable;
import java.util.ArrayList;

// a category (assortone) or a class level (changeclass); son travels in an Intent
public class TypeBean implements Serializable {
    public int assortId;
    public int classId;
    public String name;
    public int have;
    public int prepose;
    public int type;
    public ArrayList<TypeBean> son;
    public boolean isSelect;
}

package com.ixvafen.zsedu.beans;

import java.util.List;

// one page of a paged list: the rows and the total count
public class ArrayBean<T> {
    public List<T> content;
    public int count;
}

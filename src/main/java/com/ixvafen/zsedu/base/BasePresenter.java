/*
 * Base for presenters that keep one view reference, set by attachView and read by subclasses.
 */
package com.ixvafen.zsedu.base;

public abstract class BasePresenter<V> {

    protected V view;

    public void attachView(V view){
        this.view = view;
    }
}

package com.ixvafen.zsedu.view;

/**
 * A screen that shows one loaded object.
 */
public interface EntityView<T> extends BaseView {
    void model(T t);
}

package com.ixvafen.zsedu.view;

import java.util.List;

/**
 * A screen that shows a list: the presenter hands it a page of rows (the second value is the page,
 * or the total for paging screens).
 */
public interface ArrayView<M> extends BaseView {
    void addNews(List<M> list, int page);

    void showProgress();

    void hideProgress();

    void loadData();
}

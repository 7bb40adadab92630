/*
 * Binds a web-page view to the base presenter without adding any requests of its own.
 */
package com.ixvafen.zsedu.presenter;

import com.ixvafen.zsedu.base.BasePresenter;
import com.ixvafen.zsedu.beans.WebBean;
import com.ixvafen.zsedu.view.EntityView;

public class WebUrlPresenter extends BasePresenter<EntityView<WebBean>> {

}

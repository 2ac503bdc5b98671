/*
 * Extends IBaseView and declares no methods of its own.
 */
package com.melrero.parkmanage.view;

import com.melrero.parkmanage.base.IBaseView;

public interface IAliyunView extends IBaseView {

}

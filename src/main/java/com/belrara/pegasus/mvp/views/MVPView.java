/*
 * Base contract shared by these view interfaces: refresh indicators, a progress dialog and the
 * hosting BaseActivity.
 */
package com.belrara.pegasus.mvp.views;

import com.belrara.pegasus.views.activities.BaseActivity;

/**基础显示信息*/
public interface MVPView  {

    void setPullUpRefreshing(boolean refreshing);

    void setRefreshing(boolean refreshing);

    BaseActivity context();

    void progressDismiss();

    void progressShow();
}

/*
 * Callback reporting a tapped filter tab together with its list position.
 */
package com.renbetor.app.activities.interfaces;

import com.renbetor.app.model.TopTabsModel;

public interface TopFilterClickInterface {
    void  onFilterItemClick(TopTabsModel mTopTabsModel, int position);
}

package com.dalvetia.dalvetia.presentation.balance;

import com.dalvetia.dalvetia.data.model.BalanceEntity;
import com.dalvetia.dalvetia.presentation.ResultListener;
import com.dalvetia.dalvetia.presentation.ValueListener;

import java.util.List;

/**
 * 余额查询模块MVP接口定义
 */

public interface BalanceContract {

    /**
     * View is the view side of the module. It needs an empty state as well as a list of entries.
     */
    interface View extends ValueListener<Presenter> {
        void showLoading();
        void showEntries(List<BalanceEntity> entries);
        void hideRefresh();
        void showListEmpty();
        void showListLoading();
    }

    /**
     * loadBalanceHistories is the only call declared here beyond onSuccess and onFailure.
     */
    interface Presenter extends ResultListener {
        void loadBalanceHistories();
    }
}

/*
 * Singleton store that keeps the latest order list from action-type-my-order actions and splits it
 * on demand into active and finished views by status. Each update publishes an OrderState, and
 * readers then call the getters to see the new data.
 */
package com.dalvetia.dalvetia.store;

import com.squareup.otto.Subscribe;
import com.dalvetia.dalvetia.data.model.OrderBean;
import com.dalvetia.dalvetia.events.EventTracker;
import com.dalvetia.dalvetia.remote.Action;

import java.util.ArrayList;
import java.util.List;

public class OrderStore extends Store {

    private static OrderStore instance;

    private List<OrderBean> orders = new ArrayList<>();
    /**
     * Holds the result of the latest getActiveOrders call and is replaced on each call, so a list
     * returned earlier is not altered by later calls.
     */
    private List<OrderBean> filteredOrders;
    private boolean hasMore;
    private boolean error;

    protected OrderStore(EventTracker dispatcher) {
        super(dispatcher);
    }

    public static OrderStore getInstance(EventTracker dispatcher) {
        if (instance == null) {
            instance = new OrderStore(dispatcher);
        }
        return instance;
    }

    /**
     * Finished means status 1, 4, 5 or 6. Each call builds a new list, which is empty when nothing
     * matches.
     */
    public List<OrderBean> getFinishedOrders() {
        // Scans orders in list order, so the result keeps the store's ordering.
        List<OrderBean> list = null;
        if (orders != null) {
            list = new ArrayList<>();
            for (int i = 0; i < orders.size(); i++) {
                OrderBean orderBean = orders.get(i);
                if (orderBean.getStatus() == OrderBean.STATUS_COMPLETE || orderBean.getStatus() == OrderBean.STATUS_OVER_TIME
                        || orderBean.getStatus() == OrderBean.STATUS_CANCELED || orderBean.getStatus() == OrderBean.STATUS_REJECT) {
                    list.add(orderBean);
                }
            }
        }
        return list;
    }

    /**
     * Active means status 0, 2, 3 or 4, so status-4 orders appear in both views. An empty store
     * returns null here, not an empty list.
     */
    public List<OrderBean> getActiveOrders() {

        // Returns before filteredOrders is touched, so it still holds the previous call's list.
        if (orders == null || orders.size() == 0) {
            return null;
        }

        filteredOrders = new ArrayList<>();
        for (int i = 0; i < orders.size(); i++) {
            OrderBean orderBean = orders.get(i);
            int status = orderBean.getStatus();
            if (OrderBean.STATUS_NO_PAY == status || OrderBean.STATUS_PLAYING == status
                    || OrderBean.STATUS_WAITING == status || OrderBean.STATUS_OVER_TIME == status) {
                filteredOrders.add(orderBean);
            }
        }
        return filteredOrders;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public boolean isError() {
        return error;
    }

    @Subscribe
    @Override
    public void onAction(Action action) {
        // Only a new order list replaces the orders; errors and other actions keep them.
        switch (action.getType()) {
            case "action-type-my-order":
                List<OrderBean> list = (List<OrderBean>) action.getParams().get("get-all-repo");
                // Clearing before adding means the list mirrors only the newest batch: 20 orders
                // followed by a batch of 5 leaves 5.
                orders.clear();
                orders.addAll(list);
                error = false;
                // More than 15 orders in the batch is read as another page.
                hasMore = list.size() > 15;
                publish();
                break;
            case "action-type-my-order-error":
                error = true;
                publish();
                break;
            default:
                break;
        }
    }

    @Override
    State createState() {
        // Every publish sends a new OrderState whose flag is false.
        return new OrderState(false);
    }

    public class OrderState implements State {
        /**
         * Set only through the constructor and read nowhere in this class.
         */
        private boolean flag;

        public OrderState(boolean flag) {
            this.flag = flag;
        }

    }
}

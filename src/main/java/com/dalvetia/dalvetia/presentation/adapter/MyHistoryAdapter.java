/*
 * Lists past orders: each row is inflated from item_my_history_list and shows the first game
 * account's game name, cover and usage period, plus a status tag whose text and background depend
 * on the order status. Order and account data flow from the list given at construction through
 * onBindViewHolder into the holder views, and the context is kept for loading drawables.
 */
package com.dalvetia.dalvetia.presentation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;
import com.dalvetia.dalvetia.data.model.GameAccount;
import com.dalvetia.dalvetia.data.model.GameBean;
import com.dalvetia.dalvetia.data.model.OrderBean;
import com.dalvetia.dalvetia.util.DateUtils;
import com.dalvetia.dalvetia.util.UriUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MyHistoryAdapter extends RecyclerView.Adapter<MyHistoryAdapter.MyHistoryViewHolder> {

    /**
     * Held by reference; the adapter itself never changes it.
     */
    private List<OrderBean> orders;
    private Context context;

    public MyHistoryAdapter(Context ctx, List<OrderBean> orders) {
        this.orders = orders;
        this.context = ctx;
    }

    @Override
    public MyHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_history_list, parent, false);
        return new MyHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHistoryViewHolder holder, int position) {

        OrderBean order = orders.get(position);
        List<GameAccount> accounts = order.getAccounts();
        // Only the first account is shown; a null or empty account list gives null and skips the
        // name, cover and period.
        GameAccount account = accounts != null && !accounts.isEmpty() ? accounts.get(0) : null;
        if (account != null) {
            GameBean game = account.getGame();
            if (game != null) {
                holder.nameView.setText(game.getName());
                holder.img.setImageURI(UriUtils.toUri(game.getCover()));
            }

            // Start and expire dates from the account are each formatted by DateUtils.formatDate
            // and joined into one line, start first.
            String dura = String.format("%s 至 %s", DateUtils.formatDate(account.getStart_at()), DateUtils.formatDate(account.getExpire_at()));
            holder.durationView.setText(dura);
        }

        // Rejected and cancelled orders share one label and tag, and their period is hidden with
        // INVISIBLE rather than GONE so the row keeps its layout space.
        if (order.getStatus() == OrderBean.STATUS_REJECT || order.getStatus() == OrderBean.STATUS_CANCELED) {
            holder.statusView.setText("已取消");
            holder.statusView.setBackground(context.getResources().getDrawable(R.drawable.order_status_reject_tag_bg));
            holder.durationView.setVisibility(View.INVISIBLE);
        } else if (order.getStatus() == OrderBean.STATUS_COMPLETE) {
            holder.statusView.setText("已完成");
            holder.durationView.setVisibility(View.VISIBLE);
            holder.statusView.setBackground(context.getResources().getDrawable(R.drawable.order_status_complete_tag_bg));
        } else if (order.getStatus() == OrderBean.STATUS_OVER_TIME) {
            holder.statusView.setText("已过期");
            holder.statusView.setBackground(context.getResources().getDrawable(R.drawable.order_status_overtime_tag_bg));
            holder.durationView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return this.orders == null ? 0 : this.orders.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    //ViewHolder for RecyclerView for lighter scrolling.
    public static class MyHistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.game_thumbnail)
        SimpleDraweeView img;
        @Bind(R.id.item_my_history_name)
        TextView nameView;
        @Bind(R.id.item_time)
        TextView durationView;
        @Bind(R.id.item_my_history_status)
        TextView statusView;

        MyHistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cv:
                    break;
                default:
                    break;
            }
        }
    }
}

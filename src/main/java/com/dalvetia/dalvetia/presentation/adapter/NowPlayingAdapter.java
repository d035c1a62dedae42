/*
 * Shows the user's current orders: each row, inflated from item_now_playing_list, takes the first
 * game account of an order and shows its game name and cover, a status line and a fixed version
 * label. For orders in play the status line is a countdown to the account's expiry, computed
 * against the device clock at bind time, so it only changes when the row is rebound. A tap on the
 * card goes through NowPlayingClickListener to openOrderDetail, which opens the order detail
 * screen by serial number using the context from construction.
 */
package com.dalvetia.dalvetia.presentation.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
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
import com.dalvetia.dalvetia.presentation.activity.OrderDetailActivity;
import com.dalvetia.dalvetia.util.DateUtils;
import com.dalvetia.dalvetia.util.UriUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class NowPlayingAdapter extends RecyclerView.Adapter<NowPlayingAdapter.NowPlayingViewHolder> {

    private List<OrderBean> orders;
    private Context context;

    public NowPlayingAdapter(Context ctx, List<OrderBean> orders) {
        this.orders = orders;
        this.context = ctx;
    }

    @Override
    public NowPlayingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_now_playing_list, parent, false);
        return new NowPlayingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NowPlayingViewHolder holder, int position) {

        OrderBean order = orders.get(position);
        int status = order.getStatus();

        List<GameAccount> accounts = order.getAccounts();
        // A null or empty account list gives no account, and then the name, cover and status line
        // are left untouched.
        GameAccount account = accounts != null && !accounts.isEmpty() ? accounts.get(0) : null;
        if (account != null) {

            GameBean game = account.getGame();
            if (game != null) {
                holder.mItemMyHistoryName.setText(game.getName());
                holder.mGameThumbnail.setImageURI(UriUtils.toUri(game.getCover()));
            }

            // Status codes that are not handled below leave the line as it was last bound. The
            // colour starts from the layout's, so only status 4 turns it red.
            holder.mItemMyHistoryDuration.setTextColor(context.getResources().getColor(R.color.sub_content));
            if (status == OrderBean.STATUS_NO_PAY) {
                holder.mItemMyHistoryDuration.setText("账号已经确认, 请进行支付");
            } else if (status == OrderBean.STATUS_PLAYING) {
                // The expiry string is parsed by DateUtils.parseDate; now is taken in the default
                // time zone, though Date values compare as epoch milliseconds either way.
                Date expire = DateUtils.parseDate(account.getExpire_at());
                Date now = Calendar.getInstance(TimeZone.getDefault()).getTime();

                // An expiry equal to or before now shows the expired text instead of a zero or
                // negative countdown.
                if (now.getTime() >= expire.getTime()) {
                    holder.mItemMyHistoryDuration.setText("已过期");
                } else {
                    // Worked example: a delta of 90,061,000 ms gives 1 day, 25 total hours mod 24
                    // = 1 and 1,501 total minutes mod 60 = 1, so the text reads 1天01小时01分;
                    // leftover seconds are dropped.
                    long delta = expire.getTime() - now.getTime();
                    long days = TimeUnit.MILLISECONDS.toDays(delta);
                    long hours = TimeUnit.MILLISECONDS.toHours(delta) % TimeUnit.DAYS.toHours(1);
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(delta) % TimeUnit.HOURS.toMinutes(1);
                    // %01d leaves days unpadded at any size, while hours and minutes are padded to
                    // two digits.
                    String countDown = String.format("%01d天%02d小时%02d分", days, hours, minutes);
                    holder.mItemMyHistoryDuration.setText(countDown);
                }
            } else if (status == OrderBean.STATUS_WAITING) {
                holder.mItemMyHistoryDuration.setText("等待确认订单");
            } else if (status == OrderBean.STATUS_OVER_TIME) {
                holder.mItemMyHistoryDuration.setText("已过期");
                holder.mItemMyHistoryDuration.setTextColor(context.getResources().getColor(android.R.color.holo_red_light));
            }
        }

        // The version label is the same fixed text for every order.
        holder.mItemNowPlayingVersion.setText("港版");
        // A fresh listener per bind carries this row's order, so a recycled card opens the order
        // it currently shows.
        holder.mCardView.setOnClickListener(NowPlayingClickListener.create(this, order));
    }

    void openOrderDetail(OrderBean order, View view) {
        OrderDetailActivity.start(this.context, order.getSerialNumber());
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return this.orders == null ? 0 : this.orders.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    //ViewHolder for RecyclerView for lighter scrolling.
    public static class NowPlayingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.game_thumbnail)
        SimpleDraweeView mGameThumbnail;
        @Bind(R.id.item_my_history_name)
        TextView mItemMyHistoryName;
        @Bind(R.id.item_time)
        TextView mItemMyHistoryDuration;
        @Bind(R.id.item_now_playing_version)
        TextView mItemNowPlayingVersion;
        @Bind(R.id.now_playing_card_view)
        CardView mCardView;

        NowPlayingViewHolder(View itemView) {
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

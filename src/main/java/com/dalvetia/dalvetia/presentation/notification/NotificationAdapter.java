/*
 * Shows a list of notifications and decides what a tap on each row opens. bindItem picks the icon
 * and click action from the model's type: "broadcast" opens NotDetailActivity, "broadcastWeb"
 * opens WebViewActivity with the extra, and "notification" parses the extra as JSON. For that last
 * type, setTypeIcon and handlePushClick both work from the JSON's inner "type". The constructor's
 * list and context are kept as given and used for every bind and every screen a click starts.
 */
package com.dalvetia.dalvetia.presentation.notification;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;
import com.dalvetia.dalvetia.data.model.NotModel;
import com.dalvetia.dalvetia.presentation.activity.HomeActivity;
import com.dalvetia.dalvetia.presentation.activity.MyHistoryActivity;
import com.dalvetia.dalvetia.presentation.activity.OrderDetailActivity;
import com.dalvetia.dalvetia.presentation.activity.WebViewActivity;
import com.dalvetia.dalvetia.presentation.balance.BalanceEntryActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotViewHolder> {

    /**
     * Kept by reference. A null list makes getItemCount report zero rows.
     */
    private List<NotModel> notifications;
    /**
     * Every activity started by a row click is launched from this context.
     */
    private Context context;

    public NotificationAdapter(Context context, List<NotModel> notifications) {
        this.notifications = notifications;
        this.context = context;
    }

    @Override
    public NotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * The row is inflated with the parent for its layout params but not attached, since
     * RecyclerView attaches it. viewType is not consulted, so every row uses one layout.
     */
    public NotViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_notification_list, parent, false);

        return new NotViewHolder(itemView);
    }

    public void bindItem(NotViewHolder holder, int position) {
        final NotModel itm = notifications.get(position);
        // getType must not return null, since equals is called on it in the branches below.
        String type = itm.getType();
        // A recycled row starts again from the layout's icon and no click handler.
        holder.type.setImageResource(R.drawable.ic_broadcast_yellow);
        holder.container.setOnClickListener(null);
        // Any type other than these three keeps the reset icon and no click handler, yet still
        // shows its title and time.
        if (type.equals("broadcast")) {
            holder.type.setImageResource(R.drawable.ic_broadcast_yellow);
            // The listener captures this model. A click therefore opens the model bound now, and a
            // later rebind replaces the listener.
            holder.container.setOnClickListener(v -> {
                openDetail(itm,v);
            });
        } else if (type.equals("broadcastWeb")) {
            holder.type.setImageResource(R.drawable.ic_broadcast_yellow);
            holder.container.setOnClickListener(v ->openWebPage(itm,v));
        } else if (type.equals("notification")) {
            try {
                // The extra must be a JSON object with a "type" string. If parsing fails, the row
                // still shows its title and time but keeps the plain icon and no click handler.
                final JSONObject json = new JSONObject(itm.getExtra());

                // The parsed object is captured by the listener, so handlePushClick reads from it
                // without parsing the extra again.
                final String pushType = json.getString("type");
                setTypeIcon(pushType, holder.type);
                holder.container.setOnClickListener(v -> {
                    handlePushClick(pushType, json,itm,v);

                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        holder.itemTitle.setText(itm.getMessage());
        holder.itemTime.setText(itm.getFormattedTime());

    }

    private void openDetail(NotModel notModel, View v){
          NotDetailActivity.start(context,notModel);

    }
    private void openWebPage(NotModel itm, View v) {
        // The row's extra is handed to WebViewActivity together with a fixed title string.
        WebViewActivity.launchWithSerialAndTitle(context,itm.getExtra(),null,"网页通知");
    }


    /**
     * 点击推送进行相应的操作
     *
     */
    void handlePushClick(String type,JSONObject jsonObject,NotModel itm,View v) {
        // For "leaseOrder" the "content" field is itself a JSON string, so it is parsed a second
        // time to read serialNumber and status. Example: status 2 opens OrderDetailActivity for
        // that serial number, and status 4 opens MyHistoryActivity with its flag set to true. A
        // status outside 1 to 6 does nothing.
        try {
            if ("leaseOrder".equals(type)) {
                final String content = jsonObject.getString("content");
                final JSONObject json = new JSONObject(content);
                final String serialNumber = json.getString("serialNumber");
                final int status = json.getInt("status");

                if (1 == status || 5 == status) {
                    MyHistoryActivity.start(context);
                } else if (2 == status || 3 == status) {
                    // 进入订单详情
                    OrderDetailActivity.start(context, serialNumber);
                } else if (4 == status) {
                    MyHistoryActivity.startWithPlaying(context, true);
                } else if (6 == status) {
                    BalanceEntryActivity.start(context);
                }
            } else if ("refund_success".equals(type) || "refund_fail".equals(type)) {
                // The refresh branch and the blacklist/upgrade branch each open HomeActivity with
                // the row's raw extra under "PushData", leaving HomeActivity to read it.
                final Intent intent = new Intent(context, HomeActivity.class);
                intent.putExtra("PushData", itm.getExtra());
                context.startActivity(intent);
            } else if ("blacklist".equals(type) || "cancel_blacklist".equals(type) || "upgrade".equals(type)) {
                final Intent intent = new Intent(context, HomeActivity.class);
                intent.putExtra("PushData", itm.getExtra());
                context.startActivity(intent);
            }
        } catch (JSONException e) {
            // A missing field or malformed content is printed and the tap does nothing. A push
            // type matching no branch also does nothing.
            e.printStackTrace();
        }
    }

    /**
     * 设置类型图标
     *
     */
    private void setTypeIcon(String type, ImageView iconView) {
        // Each comparison starts from the literal, so a null type reaches the default icon instead
        // of throwing.
        if ("leaseOrder".equals(type)) {
            iconView.setImageResource(R.drawable.ic_gamepad_green);

        } else if ("refund_success".equals(type)
                || "refund_fail".equals(type)) {        // 退款失败通知

            iconView.setImageResource(R.drawable.ic_setting_wallet_blue);

        } else if ("blacklist".equals(type)             // 黑名单通知
                || "cancel_blacklist".equals(type)      // 解除黑名单通知
                || "upgrade".equals(type)) {
            iconView.setImageResource(R.drawable.ic_setting_lock_gray);
        } else {                                        // 其他
            iconView.setImageResource(R.drawable.ic_broadcast_yellow);
        }
    }

    @Override
    public int getItemCount() {
        return (notifications == null) ? 0 : notifications.size();
    }

    @Override
    public void onBindViewHolder(NotViewHolder holder, int position) {
        // All row logic lives in bindItem; this override only forwards to it.
        bindItem(holder, position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, so they exist before bindItem
     * first touches them.
     */
    public static class NotViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.type)
        ImageView type;
        @Bind(R.id.item_title)
        TextView itemTitle;
        @Bind(R.id.item_time)
        TextView itemTime;
        @Bind(R.id.item_container)
        View container;

        NotViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.cv) {

            }
        }
    }
}

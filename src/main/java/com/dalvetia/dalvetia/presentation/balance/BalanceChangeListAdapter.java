/*
 * Adapts a list of balance entities to RecyclerView rows. Each row shows the entity's event,
 * amount and update time plus one shared total balance, and tapping a row opens
 * BalanceChangeDetailActivity with that entity. The total is computed once, in the constructor,
 * from the free and frozen balances in UserPrefs, so it matches the prefs at the moment the
 * adapter is built.
 */
package com.dalvetia.dalvetia.presentation.balance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;
import com.dalvetia.dalvetia.data.model.BalanceEntity;
import com.dalvetia.dalvetia.data.model.UserPrefs;
import com.dalvetia.dalvetia.util.DateUtils;

import java.util.List;
import java.util.Locale;

public class BalanceChangeListAdapter extends RecyclerView.Adapter<BalanceChangeListAdapter.BalanceChangeHolder> {

    private List<BalanceEntity> entities;
    private Context context;

    @Override public BalanceChangeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override public void onBindViewHolder(BalanceChangeHolder holder, int position) {
        bindHolder(holder, position);
    }

    /**
     * Both stored balances must parse as doubles, or the constructor throws. A free balance of 100
     * and a frozen balance of 20.5 give 120.5, formatted with two decimals after the currency sign
     * as 120.50.
     */
    public BalanceChangeListAdapter(Context context, List<BalanceEntity> entities) {
        this.entities = entities;
        this.context = context;
        String freeBalance = UserPrefs.get(this.context).getFreeBalance();
        double freeBalanceD = Double.valueOf(freeBalance);
        String frozenBalance = UserPrefs.get(this.context).getFrozenBalance();
        double frozenBalanceD = Double.valueOf(frozenBalance);
        balanceText = String.format(Locale.CHINA, "\u00A5%.2f", (freeBalanceD + frozenBalanceD));
    }

    private String balanceText;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public BalanceChangeHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_balance_change_list, parent, false);
        return new BalanceChangeHolder(itemView);
    }

    public void bindHolder(BalanceChangeHolder holder, int position) {
        BalanceEntity entity = entities.get(position);
        holder.mItemTitle.setText(entity.getEvent());
        holder.mChangedNumView.setText(String.format(Locale.CHINA, "%.2f", Double.valueOf(entity.getAmount())));
        holder.mItemTime.setText(DateUtils.formatDate(entity.getUpdatedAt()));
        holder.mLeftTotalView.setText(balanceText);
        // Recycled holders get a new listener on each bind, so a tap opens the entity currently
        // bound at that position.
        holder.mItemContainer.setOnClickListener(view -> openDetail(entity, view));
    }

    void openDetail(BalanceEntity entity, View view) {
        // Passes the entity as well as its serial number, so the detail screen can draw it at once
        // without a request. The adapter's context starts the activity.
        BalanceChangeDetailActivity.start(context, entity.getSerialNumber(), entity);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return entities == null ? 0 : entities.size();
    }

    public static class BalanceChangeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.item_title) TextView mItemTitle;
        @Bind(R.id.changed_num_view) TextView mChangedNumView;
        @Bind(R.id.left_total_view) TextView mLeftTotalView;
        @Bind(R.id.item_time) TextView mItemTime;
        @Bind(R.id.item_container) FrameLayout mItemContainer;

        BalanceChangeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override public void onClick(View v) {
            if (v.getId() == R.id.cv) {

            }
        }

    }


}

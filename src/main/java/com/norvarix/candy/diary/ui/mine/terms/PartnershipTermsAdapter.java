/*
 * Binds a list of ContractDto items into rows inflated from item_partnership_terms, each showing
 * the formatted contract name, originator info and partner info. BaseLoadMoreRecyclerAdapter calls
 * onCreateViewHolderCustom to inflate a row and wrap it in PartnershipTermsHolder, whose
 * constructor binds the three views through ButterKnife. onBindViewHolderCustom then fills those
 * views from the item at the given position.
 */
package com.norvarix.candy.diary.ui.mine.terms;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.domain.ContractDto;

public class PartnershipTermsAdapter extends BaseLoadMoreRecyclerAdapter<ContractDto> {
    public PartnershipTermsAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderCustom(ViewGroup parent, int viewType) {
        // The row is inflated against parent for its layout params but not attached (false),
        // because RecyclerView attaches rows itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_partnership_terms, parent, false);
        return new PartnershipTermsHolder(itemView);
    }

    @Override
    protected void onBindViewHolderCustom(RecyclerView.ViewHolder holder, final int position) {
        // The base binding runs before this row's own fields are filled.
        super.onBindViewHolderCustom(holder, position);
        ContractDto entity = getItem(position);
        PartnershipTermsHolder dreamHolder= (PartnershipTermsHolder) holder;
        // Each value goes through a string resource with a placeholder, so the label text around
        // it lives in the resources rather than here.
        dreamHolder.tvName.setText(context.getString(R.string.formart_string,entity.getContractName()));
        dreamHolder.tvJ.setText(context.getString(R.string.formart_originator_info,entity.getOriginatorInfo()));
        dreamHolder.tvY.setText(context.getString(R.string.formart_partner_info,entity.getPartnerInfo()));

    }

    /**
     * Holds the three text views of one row; the constructor binds them once, so
     * onBindViewHolderCustom only has to set their text.
     */
    public static class PartnershipTermsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_j)
        TextView tvJ;
        @BindView(R.id.tv_y)
        TextView tvY;
        public PartnershipTermsHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

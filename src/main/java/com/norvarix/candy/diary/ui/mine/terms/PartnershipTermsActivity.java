/*
 * Shows a paged list of contracts and opens a detail screen when a row is tapped. A load-more
 * helper builds each page request from the page number, page size and Server.I's id. It loads the
 * first page when the views are set up. Pull-to-refresh reloads from the start through the same
 * helper, and scrolling to the end asks it for the next page.
 */
package com.norvarix.candy.diary.ui.mine.terms;

import android.os.Bundle;
import android.view.View;

import com.ray.common.ui.activity.BaseLoadMoreActivity;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.ui.adapter.OnRecyclerItemClickListener;
import com.ray.common.ui.utils.BaseLoadMoreHelper;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.DiaryManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.ContractBody;
import com.norvarix.candy.diary.model.domain.ContractDto;

import java.util.Collection;

import rx.Observable;

/**
 * 合伙公约
 */
public class PartnershipTermsActivity extends BaseLoadMoreActivity<ContractDto> {
	private DiaryManager diaryManager;
	/**
	 * Created in initViewsAndEvents and null until then, which is why the refresh and scroll
	 * callbacks check it before use.
	 */
	private BaseLoadMoreHelper loadMoreHelper;

	@Override
	protected void initViewsAndEvents(Bundle savedInstanceState) {
		super.initViewsAndEvents(savedInstanceState);
		setTitle("合伙条约概览");
		diaryManager = new DiaryManager();
		loadMoreHelper = new BaseLoadMoreHelper<ContractDto>(this, this) {
			@Override
			protected Observable<? extends Collection<ContractDto>> load
					(int current, int pageSize) {
				// Each page request carries the helper's current page and pageSize together with
				// Server.I's current id.
				return diaryManager.contract(ContractBody.ContractBodyBuilder.aContractBody()
						.withPage(current)
						.withPageSize(pageSize)
						.withCustomerId(Server.I.getId())
						.build());
			}
		};
		loadMoreHelper.loadData();
	}

	@Override
	protected BaseLoadMoreRecyclerAdapter<ContractDto> getAdapter() {
		final PartnershipTermsAdapter partnershipTermsAdapter=new PartnershipTermsAdapter(mContext);
		partnershipTermsAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// Reads the tapped row from the same adapter instance and passes its id under the
				// key "id" to PartnershipTermsCheckActivity.
				ContractDto item = partnershipTermsAdapter.getItem(position);
				Bundle bundle=new Bundle();
				bundle.putString("id",item.getId());
				readyGo(PartnershipTermsCheckActivity.class,bundle);
			}
		});
		return partnershipTermsAdapter;
	}

	@Override
	protected void scrollLoadMore() {
		if (loadMoreHelper != null) {
			loadMoreHelper.loadDataMore();
		}
	}

	@Override
	protected void pullLoad() {
		if (loadMoreHelper != null) {
			loadMoreHelper.loadData();
		}
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_partnership_terms;
	}
}

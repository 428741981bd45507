/*
 * Creates a shared "dream" between the current user and a chat partner, or edits an existing one,
 * and sends the result as a chat message. getBundleExtras reads the mode, ids and partner details
 * before initViewsAndEvents runs. In mode 0 the screen starts with one blank clause row. In mode 1
 * dreamDetail loads a saved dream and fills the screen from it. The plus and minus taps in the
 * clause adapter grow or shrink the row list. onTvSubmitClicked checks the name, the two rates and
 * the clauses, then calls createDream or updateDream. Both finish the activity after announcing
 * the dream through a CustomMessage.
 */
package com.norvarix.candy.diary.ui.mine.dream;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ray.common.lang.Strings;
import com.ray.common.storage.PrefsProxy;
import com.ray.common.storage.SPrefsManager;
import com.ray.common.ui.activity.BaseActivity;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.application.App;
import com.norvarix.candy.diary.model.DiaryManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.CreateDreamBody;
import com.norvarix.candy.diary.model.domain.CustomerClauseDto;
import com.norvarix.candy.diary.model.domain.DreamCreateDto;
import com.norvarix.candy.diary.ui.mine.terms.ControlScrollLayoutManager;
import com.norvarix.candy.diary.ui.mine.terms.OnItemClickListener;
import com.norvarix.candy.diary.ui.mine.terms.PartnershipTermsCreateAdapter;
import com.norvarix.candy.diary.ui.news.SendMessageUtils;
import com.norvarix.candy.diary.ui.news.help.CustomMessage;
import com.norvarix.candy.diary.utils.GlideUtils;
import com.tomtaw.model.base.event.ModelEventBus;
import com.tomtaw.model.base.response.SubscribeWrap;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class DreamCreateActivity extends BaseActivity {

	/**
	 * ButterKnife fills these fields from the ids in the annotations, so each id must exist in
	 * activity_dream_create.
	 */
	@BindView(R.id.iv_L)
	RoundedImageView ivL;
	@BindView(R.id.tv_nike_name_l)
	TextView tvNikeNameL;
	@BindView(R.id.iv_r)
	RoundedImageView ivR;
	@BindView(R.id.tv_nike_name_r)
	TextView tvNikeNameR;
	@BindView(R.id.et_name)
	EditText etName;
	@BindView(R.id.iv_tip)
	ImageView ivTip;
	@BindView(R.id.recycler_view_mx)
	RecyclerView recyclerViewMx;
	@BindView(R.id.v_1)
	View v1;
	@BindView(R.id.et_per_top)
	EditText etPerTop;
	@BindView(R.id.et_per_bottom)
	EditText etPerBottom;
	@BindView(R.id.v_2)
	View v2;
	@BindView(R.id.tv_submit)
	TextView tvSubmit;
	@BindView(R.id.tv_confirm)
	TextView tvConfirm;
	@BindView(R.id.tv_cancel)
	TextView tvCancel;
	@BindView(R.id.ll_bottom)
	LinearLayout llBottom;
	/**
	 * Sent as the originator id on submit, and "-1" when the extra is absent.
	 */
	private String id;
	/**
	 * Names the saved dream that mode 1 loads in dreamDetail and updates on submit.
	 */
	private String contractId;
	/**
	 * 0 creates a new dream and 1 edits the one named by contractId. Any other value sets up
	 * neither mode, and submit then sends nothing.
	 */
	private int type;
	/**
	 * nameY, faceUrlY and partnerId come from the ChatInfo_id preferences rather than the intent.
	 * They fill the right-hand side in mode 0 and give the partner id on submit.
	 */
	private String nameY;
	private String faceUrlY;
	private PartnershipTermsCreateAdapter partnershipTermsCreateAdapter;
	private String partnerId;
	/**
	 * Decides in updateDream whether the message is sent directly or posted on the event bus.
	 */
	private boolean sendFromMine;
	/**
	 * Set only when dreamDetail's response arrives. updateDream reads its ids when sendFromMine is
	 * true, so that path needs the detail load to have finished.
	 */
	private DreamCreateDto dreamCreate;

	@Override
	protected void getBundleExtras(Bundle extras) {
		super.getBundleExtras(extras);
		// When an extra is missing, ids fall back to "-1" and type falls back to 0, so the default
		// is the create mode.
		id = extras.getString("id", "-1");
		contractId = extras.getString("contractId", "-1");
		type = extras.getInt("type", 0);
		PrefsProxy preferences = SPrefsManager.getPreferences(App.instance().getApplicationContext(), "ChatInfo_id");
		nameY = preferences.getString("name", "-1");
		faceUrlY = preferences.getString("faceUrl");
		partnerId = preferences.getString("id");
		sendFromMine = extras.getBoolean("sendFromMine", false);
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_dream_create;
	}

	@Override
	protected void initViewsAndEvents(Bundle savedInstanceState) {
		recyclerViewMx.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
		partnershipTermsCreateAdapter = new PartnershipTermsCreateAdapter(mContext);
		recyclerViewMx.setLayoutManager(new ControlScrollLayoutManager(mContext, recyclerViewMx));
		recyclerViewMx.setAdapter(partnershipTermsCreateAdapter);
		// Mode 0 seeds one empty CustomerClauseDto so there is a row to fill. The left side shows
		// the current user from Server.I and the right side shows the partner from preferences.
		if (type == 0) {
			setTitle("来设置和Ta的共同梦想吧");
			partnershipTermsCreateAdapter.setActionBottomVisibility(View.VISIBLE);
			partnershipTermsCreateAdapter.setFocusable(true);
			List<CustomerClauseDto> data = new ArrayList<>();
			data.add(new CustomerClauseDto());
			partnershipTermsCreateAdapter.setData(data);
			GlideUtils.loadImage(mContext, faceUrlY, ivR);
			tvNikeNameR.setText(getString(R.string.formart_string, nameY));
			GlideUtils.loadImage(mContext, Server.I.getHeadimageUrl(), ivL);
			tvNikeNameL.setText(getString(R.string.formart_string, Server.I.getNickName()));
		} else if (type == 1) {
			setTitle("来设置和Ta的共同梦想吧");
			partnershipTermsCreateAdapter.setActionBottomVisibility(View.VISIBLE);
			partnershipTermsCreateAdapter.setFocusable(true);
			dreamDetail();
		}
		// Both callbacks ignore the position and always act on the end of the list.
		partnershipTermsCreateAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onMinusClick(View view, int position) {
				onIvMinusClicked();
			}

			@Override
			public void onPlusClick(View view, int position) {
				onIvPlusClicked();
			}
		});
	}

	private void dreamDetail() {
		// Only the id is set, so the detail request carries just contractId.
		CreateDreamBody createDreamBody = CreateDreamBody.CreateDreamBodyBuilder
				.aCreateDreamBody()
				.withId(contractId)
				.build();
		Subscription subscribe = new DiaryManager()
				.dreamDetail(createDreamBody)
				.subscribe(new SubscribeWrap<DreamCreateDto>() {
					@Override
					public void onNext(DreamCreateDto dreamCreateDto) {
						super.onNext(dreamCreateDto);
						dreamCreate = dreamCreateDto;
						tvNikeNameL.setText(getString(R.string.formart_string, dreamCreateDto.getOriginatorName()));
						tvNikeNameR.setText(getString(R.string.formart_string, dreamCreateDto.getPartnerName()));
						GlideUtils.loadImage(mContext, dreamCreateDto.getOriginatorHeadimage(), ivL);
						GlideUtils.loadImage(mContext, dreamCreateDto.getPartnerHeadimage(), ivR);
						etName.setText(getString(R.string.formart_string, dreamCreateDto.getDreamName()));
						// The top rate field always shows the current user's share. Example: with
						// originator 70 and partner 30, the originator sees 70 on top and 30
						// below, while the partner sees 30 on top and 70 below.
						if (Server.I.getId().equals(dreamCreateDto.getOriginatorId())) {
							etPerTop.setText(getString(R.string.integer, dreamCreateDto.getOriginatorRate()));
							etPerBottom.setText(getString(R.string.integer, dreamCreateDto.getPartnerRate()));

						} else {
							etPerTop.setText(getString(R.string.integer, dreamCreateDto.getPartnerRate()));
							etPerBottom.setText(getString(R.string.integer, dreamCreateDto.getOriginatorRate()));
						}
						// Replaces the adapter's rows with the saved clauses, in place of the
						// seeded blank row used in mode 0.
						partnershipTermsCreateAdapter.setData(dreamCreateDto.getCustomerClause());
					}
				});
		// Stored in the activity's subs together with its other subscriptions.
		subs.add(subscribe);
	}

	public void onIvMinusClicked() {
		List<CustomerClauseDto> data = partnershipTermsCreateAdapter.getData();
		// At least one row always stays. With one row the tap does nothing; with three rows it
		// removes the third.
		if (data.size() == 1) {
			return;
		}
		CustomerClauseDto customerClauseDto = data.get(data.size() - 1);
		partnershipTermsCreateAdapter.removeItem(customerClauseDto);
	}

	public void onIvPlusClicked() {
		List<CustomerClauseDto> data = partnershipTermsCreateAdapter.getData();
		boolean isNo = false;
		// A row is added only when every existing row has a non-blank name and content. The first
		// incomplete row stops the scan and shows a prompt instead.
		for (int i = 0; i < data.size(); i++) {
			CustomerClauseDto customerClauseDto = data.get(i);
			String clauseContent = customerClauseDto.getClauseContent();
			String clauseName = customerClauseDto.getClauseName();
			if (Strings.isBlank(clauseContent) || Strings.isBlank(clauseName)) {
				isNo = true;
				break;
			}
		}
		if (isNo) {
			showMsg("请将梦想内容补充完整");
		} else {
			// Hands setData a copy with one extra blank row, rather than the list returned by
			// getData.
			List<CustomerClauseDto> temp = new ArrayList<>(data);
			temp.add(new CustomerClauseDto());
			partnershipTermsCreateAdapter.setData(temp);
		}
	}

	@OnClick(R.id.iv_tip)
	public void onIvTipClicked() {
		new DreamTipPop(this, ivTip);
	}

	/**
	 * Returns true as soon as any row lacks a non-blank name or content. An empty list returns
	 * false.
	 */
	private boolean isNull(List<CustomerClauseDto> data) {
		boolean isNo = false;
		for (int i = 0; i < data.size(); i++) {
			CustomerClauseDto customerClauseDto = data.get(i);
			String clauseContent = customerClauseDto.getClauseContent();
			String clauseName = customerClauseDto.getClauseName();
			if (Strings.isBlank(clauseContent) || Strings.isBlank(clauseName)) {
				isNo = true;
				break;
			}
		}
		return isNo;
	}

	@OnClick(R.id.tv_submit)
	public void onTvSubmitClicked() {
		String name = etName.getText().toString();
		String perTop = etPerTop.getText().toString();
		String perBottom = etPerBottom.getText().toString();
		// Checks run in order: name, my share, the partner's share, their sum, then the clauses.
		// The first failure shows its message and stops the submit.
		if (Strings.isBlank(name)) {
			showMsg("请输入梦想名称");
			return;
		}
		if (Strings.isBlank(perTop)) {
			showMsg("请输入我的梦想持有比例");
			return;
		}
		if (Strings.isBlank(perBottom)) {
			showMsg("请输入Ta的梦想持有比例");
			return;
		}

		// The two shares must add up to exactly 100. For example, 60 and 50 make 110 and are
		// refused, 60 and 30 make 90 and are refused, and 60 and 40 pass.
		int i = Integer.parseInt(perTop) + Integer.parseInt(perBottom);
		if (i > 100) {
			showMsg("我和Ta的梦想持有比例之和不能大于100哦，请重新输入");
			return;
		} else if (i < 100) {
			showMsg("我和Ta的梦想持有比例之和需要等于100哦，请重新输入");
			return;
		}

		List<CustomerClauseDto> data = partnershipTermsCreateAdapter.getData();
		if (isNull(data)) {
			showMsg("请将梦想内容补充完整");
			return;
		}
		CreateDreamBody createDreamBody;
		// Both modes send the name, ids, clauses and both rates as typed. Mode 1 also adds
		// contractId as the dream id and the current user's id as customer id, and calls
		// updateDream instead.
		if (type == 0) {
			createDreamBody = CreateDreamBody.CreateDreamBodyBuilder
					.aCreateDreamBody()
					.withDreamName(name)
					.withOriginatorId(id)
					.withPartnerId(partnerId)
					.withCustomerClause(data)
					.withOriginatorRate(perTop)
					.withPartnerRate(perBottom)
					.build();
			createDream(createDreamBody);
		} else if (type == 1) {
			createDreamBody = CreateDreamBody.CreateDreamBodyBuilder
					.aCreateDreamBody()
					.withId(contractId)
					.withDreamName(name)
					.withOriginatorId(id)
					.withPartnerId(partnerId)
					.withCustomerClause(data)
					.withOriginatorRate(perTop)
					.withPartnerRate(perBottom)
					.withCustomerId(Server.I.getId())
					.build();
			updateDream(createDreamBody);
		}
	}

	private void createDream(CreateDreamBody createDreamBody) {
		Subscription subscribe = new DiaryManager()
				.createDream(createDreamBody)
				.subscribe(new BaseObserver<DreamCreateDto>() {
					@Override
					public void onNext(DreamCreateDto dreamCreateDto) {
						super.onNext(dreamCreateDto);
						// Builds a type 200 CustomMessage flagged as a dream, carrying the new
						// dream's id and name. It is posted on ModelEventBus before the screen
						// closes.
						CustomMessage customMessage = new CustomMessage();
						customMessage.isDream = true;
						customMessage.dreamId = dreamCreateDto.getId();
						customMessage.type = 200;
						customMessage.text = "我向你发起了" + dreamCreateDto.getDreamName() + "共同梦想申请";
						ModelEventBus.post(customMessage);
						finish();
					}
				});
		subs.add(subscribe);
	}

	private void updateDream(CreateDreamBody createDreamBody) {
		Subscription subscribe = new DiaryManager()
				.updateDream(createDreamBody)
				.subscribe(new BaseObserver<DreamCreateDto>() {
					@Override
					public void onNext(DreamCreateDto dreamCreateDto) {
						super.onNext(dreamCreateDto);
						CustomMessage customMessage = new CustomMessage();
						customMessage.isDream = true;
						customMessage.dreamId = dreamCreateDto.getId();
						customMessage.type = 200;
						customMessage.text = "我向你发起了" + dreamCreateDto.getDreamName() + "共同梦想修改申请";
						// With sendFromMine the message goes through SendMessageUtils to the
						// loaded dream's originator and partner ids. Otherwise it is posted on the
						// event bus, as in createDream.
						if (sendFromMine) {
							SendMessageUtils.sendMessage(customMessage, dreamCreate.getOriginatorId(), dreamCreate.getPartnerId());
						} else {
							ModelEventBus.post(customMessage);
						}
						finish();
					}
				});
		subs.add(subscribe);
	}

}

/*
 * Shows and manages one shared dream between two users: it loads the dream's details and its
 * deposit and withdrawal balances through DiaryManager, then lets the user edit the dream, accept
 * or reject a change request, or only view it, depending on the "type" extra. dreamDetail fills
 * dreamCreate, which the submit handler and the message builders read for the originator and
 * partner ids and the dream name. Each successful change builds a CustomMessage and either sends
 * it through SendMessageUtils or posts it on ModelEventBus, as sendFromMine decides, and most of
 * them then finish the screen. Every request's Subscription is added to subs.
 */
package com.norvarix.candy.diary.ui.mine.dream;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ray.common.dialogs.DialogHelp;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseActivity;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.DiaryManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.CreateDreamBody;
import com.norvarix.candy.diary.model.domain.CustomerClauseDto;
import com.norvarix.candy.diary.model.domain.DreamCreateDto;
import com.norvarix.candy.diary.model.domain.DreamLogDto;
import com.norvarix.candy.diary.model.domain.ExtractDreamDto;
import com.norvarix.candy.diary.pop.home.PopCandyNotEnough;
import com.norvarix.candy.diary.ui.mine.activity.DreamDepositActivity;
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

import static com.norvarix.candy.diary.model.body.ContractStatusBody.ContractStatusBodyBuilder.aContractStatusBody;
import static com.norvarix.candy.diary.model.body.CreateDreamBody.CreateDreamBodyBuilder.aCreateDreamBody;

public class DreamUpdateActivity extends BaseActivity {

	@BindView(R.id.title_tv)
	TextView titleTv;
	@BindView(R.id.iv_L)
	RoundedImageView ivL;
	@BindView(R.id.tv_nike_name_l)
	TextView tvNikeNameL;
	@BindView(R.id.iv_tip)
	ImageView ivTip;
	@BindView(R.id.iv_r)
	RoundedImageView ivR;
	@BindView(R.id.tv_nike_name_r)
	TextView tvNikeNameR;
	@BindView(R.id.et_name)
	EditText etName;
	@BindView(R.id.et_per_top)
	EditText etPerTop;
	@BindView(R.id.v_1)
	View v1;
	@BindView(R.id.et_per_bottom)
	EditText etPerBottom;
	@BindView(R.id.dreamDiamond)
	TextView dreamDiamond;
	@BindView(R.id.customerDeposit)
	TextView customerDeposit;
	@BindView(R.id.customerTakeOut)
	TextView customerTakeOut;
	@BindView(R.id.otherDeposit)
	TextView otherDeposit;
	@BindView(R.id.otherTakeOut)
	TextView otherTakeOut;
	@BindView(R.id.tv_cr)
	TextView tvCr;
	@BindView(R.id.tv_zq)
	TextView tvZq;
	@BindView(R.id.v_2)
	View v2;
	@BindView(R.id.tv_cancel)
	TextView tvCancel;
	@BindView(R.id.tv_confirm)
	TextView tvConfirm;
	@BindView(R.id.tv_submit)
	TextView tvSubmit;
	@BindView(R.id.ll_bottom)
	LinearLayout llBottom;
	@BindView(R.id.v_3)
	View v3;
	@BindView(R.id.recycler_view_mx)
	RecyclerView recyclerViewMx;
	@BindView(R.id.title_right_icon)
	ImageView titleRightIcon;
	@BindView(R.id.title_right_tv)
	TextView titleRightTv;
	@BindView(R.id.title_right_layout)
	LinearLayout titleRightLayout;
	@BindView(R.id.title_left_icon)
	ImageView titleLeftIcon;
	@BindView(R.id.title_left_tv)
	TextView titleLeftTv;
	@BindView(R.id.title_left_layout)
	LinearLayout titleLeftLayout;
	@BindView(R.id.tool_bar)
	Toolbar toolBar;
	@BindView(R.id.tool_bar_layout)
	LinearLayout toolBarLayout;
	@BindView(R.id.actionbar_bottom_line)
	View actionbarBottomLine;

	private PartnershipTermsCreateAdapter partnershipTermsCreateAdapter;
	/**
	 * Stays null until dreamDetail's response arrives; onTvSubmitClicked returns silently while it
	 * is null.
	 */
	private DreamCreateDto dreamCreate;
	/**
	 * Read from extras with -1 as the default; initViewsAndEvents branches on 1, 2 and 3, and any
	 * other value leaves every view as the layout inflates it.
	 */
	private int type;
	private String dreamId;
	/**
	 * Picks the delivery path for every outgoing dream message except the dismiss one: true sends
	 * it to both parties through SendMessageUtils, false posts it on ModelEventBus.
	 */
	private boolean sendFromMine;
	private boolean dreamDisband;

	@Override
	protected void getBundleExtras( Bundle extras) {
		super.getBundleExtras(extras);
		// Missing extras fall back to dreamId "-1", type -1 and sendFromMine false, and these
		// defaults are still sent in the requests below.
		dreamId = extras.getString("dreamId", "-1");
		type = extras.getInt("type", -1);
		sendFromMine = extras.getBoolean("sendFromMine", false);
	}

	@Override
	protected void initViewsAndEvents(Bundle savedInstanceState) {
		recyclerViewMx.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
		partnershipTermsCreateAdapter = new PartnershipTermsCreateAdapter(mContext);
		// This call replaces the LinearLayoutManager set two lines above, so
		// ControlScrollLayoutManager is the one in effect for the clause list.
		recyclerViewMx.setLayoutManager(new ControlScrollLayoutManager(mContext, recyclerViewMx));
		recyclerViewMx.setAdapter(partnershipTermsCreateAdapter);
		// Edit mode: the name, rate fields and clause list stay editable, the clause plus and
		// minus bar is shown, and only the submit button appears in the bottom bar.
		if (type == 1) {
			setTitle("修改共同梦想");
			partnershipTermsCreateAdapter.setActionBottomVisibility(View.VISIBLE);
			partnershipTermsCreateAdapter.setFocusable(true);
			// The deposit and withdraw buttons are hidden in each of the three branches, so their
			// click handlers can only fire for another type value.
			tvCr.setVisibility(View.GONE);
			tvZq.setVisibility(View.GONE);
			llBottom.setVisibility(View.VISIBLE);
			v2.setVisibility(View.VISIBLE);
			tvSubmit.setVisibility(View.VISIBLE);
			tvCancel.setVisibility(View.GONE);
			tvConfirm.setVisibility(View.GONE);
		} else if (type == 2) {
			setTitle("共同梦想修改");
			llBottom.setVisibility(View.VISIBLE);
			v2.setVisibility(View.VISIBLE);
			tvCr.setVisibility(View.GONE);
			tvZq.setVisibility(View.GONE);
			llBottom.setVisibility(View.VISIBLE);
			v2.setVisibility(View.VISIBLE);
			tvSubmit.setVisibility(View.GONE);
			tvCancel.setVisibility(View.VISIBLE);
			tvConfirm.setVisibility(View.VISIBLE);
			etName.setEnabled(false);
			etName.setFocusable(false);
			etPerBottom.setEnabled(false);
			etPerBottom.setFocusable(false);
			etPerTop.setEnabled(false);
			etPerTop.setFocusable(false);
		} else if (type == 3) {
			setTitle("共同梦想修改");
			partnershipTermsCreateAdapter.setActionBottomVisibility(View.GONE);
			partnershipTermsCreateAdapter.setFocusable(false);
			tvCr.setVisibility(View.GONE);
			tvZq.setVisibility(View.GONE);
			llBottom.setVisibility(View.GONE);
			v2.setVisibility(View.GONE);
			tvSubmit.setVisibility(View.GONE);
			tvCancel.setVisibility(View.GONE);
			tvConfirm.setVisibility(View.GONE);
			etName.setEnabled(false);
			etName.setFocusable(false);
			etPerBottom.setEnabled(false);
			etPerBottom.setFocusable(false);
			etPerTop.setEnabled(false);
			etPerTop.setFocusable(false);

		}
		// Both callbacks ignore the tapped position; the clause list always grows or shrinks at
		// its end.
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

		// The two requests run independently, so their responses may arrive in either order.
		dreamDetail();
		dreamLog();
	}

	/**
	 * Removes the last clause but keeps at least one; for example, three clauses become two, and a
	 * single clause is left in place.
	 */
	public void onIvMinusClicked() {
		List<CustomerClauseDto> customerClause = partnershipTermsCreateAdapter.getData();
		if (customerClause.size() == 1) {
			return;
		}
		partnershipTermsCreateAdapter.removeItem(customerClause.get(customerClause.size() - 1));
	}

	/**
	 * Appends a blank clause only when every existing clause has both a name and content;
	 * otherwise it shows a prompt and the list stays as it is.
	 */
	public void onIvPlusClicked() {
		List<CustomerClauseDto> customerClause = partnershipTermsCreateAdapter.getData();
		boolean isNull = false;
		for (int i = 0; i < customerClause.size(); i++) {
			CustomerClauseDto customerClauseDto = customerClause.get(i);
			String clauseContent = customerClauseDto.getClauseContent();
			String clauseName = customerClauseDto.getClauseName();
			if (Strings.isBlank(clauseContent) || Strings.isBlank(clauseName)) {
				isNull = true;
				break;
			}
		}
		if (isNull) {
			showMsg("请将梦想内容补充完整");
		} else {
			// The new item goes into a copy that is then handed to setData, so the list returned
			// by getData is not changed in place.
			List<CustomerClauseDto> temp = new ArrayList<>(customerClause);
			temp.add(new CustomerClauseDto());
			partnershipTermsCreateAdapter.setData(temp);
		}
	}

	/**
	 * Loads the dream by id, shows both users' names and avatars, and fills the form so that the
	 * top rate is always the viewer's own share.
	 */
	private void dreamDetail() {
		Subscription subscribe = new DiaryManager().dreamDetail(
				aCreateDreamBody().withId(dreamId).build()).subscribe(
				new SubscribeWrap<DreamCreateDto>() {

					@Override
					public void onNext(DreamCreateDto dreamCreateDto) {
						super.onNext(dreamCreateDto);
						dreamCreate = dreamCreateDto;
						tvNikeNameL.setText(getString(R.string.formart_string,dreamCreateDto.getOriginatorName()));
						tvNikeNameR.setText(getString(R.string.formart_string,dreamCreateDto.getPartnerName()));
						GlideUtils.loadImage(mContext, dreamCreateDto.getOriginatorHeadimage(), ivL);
						GlideUtils.loadImage(mContext, dreamCreateDto.getPartnerHeadimage(), ivR);

						etName.setText(getString(R.string.formart_string, dreamCreateDto.getDreamName()));
						// If the viewer is the originator with an originator rate of 60 and a
						// partner rate of 40, the fields show 60 on top and 40 below; the partner
						// sees 40 on top and 60 below.
						if (Server.I.getId().equals(dreamCreateDto.getOriginatorId())) {
							etPerTop.setText(getString(R.string.integer, dreamCreateDto.getOriginatorRate()));
							etPerBottom.setText(getString(R.string.integer, dreamCreateDto.getPartnerRate()));
						} else {
							etPerTop.setText(getString(R.string.integer, dreamCreateDto.getPartnerRate()));
							etPerBottom.setText(getString(R.string.integer, dreamCreateDto.getOriginatorRate()));
						}
						// The server's clause list becomes the adapter data that the plus, minus
						// and submit handlers work on.
						partnershipTermsCreateAdapter.setData(dreamCreateDto.getCustomerClause());
					}
				});
		subs.add(subscribe);
	}

	/**
	 * Stays null until dreamLog's response arrives; withdrawal checks are skipped while it is
	 * null.
	 */
	private DreamLogDto dreamLog;

	/**
	 * Fetches the current customer's view of the dream balances: the dream total plus what each
	 * side has deposited and taken out. It is called again after a deposit or withdrawal to
	 * refresh these figures.
	 */
	private void dreamLog() {
		Subscription subscribe = new DiaryManager().dreamLog(
				aCreateDreamBody().withDreamId(dreamId).withCustomerId(Server.I.getId()).build()).subscribe(
				new SubscribeWrap<DreamLogDto>() {

					@Override
					public void onNext(DreamLogDto dreamLogDto) {
						super.onNext(dreamLogDto);
						dreamLog = dreamLogDto;
						dreamDiamond.setText(getString(R.string.dream_diamond, dreamLogDto.getDremDiamond()));
						customerDeposit.setText(getString(R.string.dream_diamond, dreamLogDto.getCustomerDeposit()));
						customerTakeOut.setText(getString(R.string.dream_diamond, dreamLogDto.getCustomerTakeOut()));
						otherDeposit.setText(getString(R.string.dream_diamond, dreamLogDto.getOtherDeposit()));
						otherTakeOut.setText(getString(R.string.dream_diamond, dreamLogDto.getOtherTakeOut()));
					}
				});
		subs.add(subscribe);
	}

	@OnClick(R.id.iv_tip)
	public void onIvTipClicked() {
		// The pop is built anchored to the tip icon, and no reference to it is kept here.
		new DreamTipPop(this, ivTip);
	}

	@OnClick(R.id.tv_cr)
	public void onTvCrClicked() {
		// With zero or fewer points, a not-enough pop whose buy action opens DreamDepositActivity
		// is built, and the deposit pop below is still created in every case.
		if (Server.I.getUserPoint() <= 0) {
			PopCandyNotEnough popCandyNotEnough = new PopCandyNotEnough(this, ivTip, true);
			popCandyNotEnough.setOnClickListener(new PopCandyNotEnough.OnClickListener() {

				@Override
				public void onBuyClick(View view) {
					readyGo(DreamDepositActivity.class, null);
				}
			});
		}
		DreamDepositPop dreamDepositPop = new DreamDepositPop(this, ivTip);
		dreamDepositPop.setOnDataListener(new DreamDepositPop.OnDataListener() {

			@Override
			public void onData(String diamond) {
				// The entry must be a decimal integer string, or parseInt throws
				// NumberFormatException. With 50 points, an entry of 80 opens
				// DreamDepositActivity, while 30 goes on to depositDream.
				int input = Integer.parseInt(diamond);
				if (input > Server.I.getUserPoint()) {
					readyGo(DreamDepositActivity.class, null);
				} else {
					depositDream(diamond);
				}
			}
		});
	}

	@OnClick(R.id.tv_zq)
	public void onTvZqClicked() {
		DreamExtractPop dreamExtractPop = new DreamExtractPop(this, ivTip);
		dreamExtractPop.setOnDataListener(new DreamExtractPop.OnDataListener() {

			@Override
			public void onData(String diamond) {
				// Without a loaded log, the entry is dropped without any message.
				if (dreamLog != null) {
					String dremDiamond = dreamLog.getDremDiamond();
					// Both values are parsed as integers and the amount may equal the total: with
					// a total of "100", "100" goes through but "120" shows the limit message.
					if (Integer.parseInt(diamond) > Integer.parseInt(dremDiamond)) {
						showMsg("支取数量不能大于梦想果总额");
					} else {
						extractDream(diamond);
					}
				}

			}
		});
	}

	@OnClick(R.id.tv_submit)
	public void onTvSubmitClicked() {
		// The checks run in order (name, my rate, their rate, rate sum, clauses, loaded detail),
		// and the first failure shows its message and stops.
		String name = etName.getText().toString();
		String top = etPerTop.getText().toString();
		String bottom = etPerBottom.getText().toString();
		if (Strings.isBlank(name)) {
			showMsg("请输入梦想名称");
			return;
		}
		if (Strings.isBlank(top)) {
			showMsg("请输入我的梦想持有比例");
			return;
		}
		if (Strings.isBlank(bottom)) {
			showMsg("请输入Ta的梦想持有比例");
			return;
		}
		// Both fields must hold integers or parseInt throws. The sum must be exactly 100: 70+30
		// passes, 70+40=110 gets the too-large message and 60+30=90 gets the too-small one.
		int i = Integer.parseInt(top) + Integer.parseInt(bottom);
		if (i > 100) {
			showMsg("我和Ta的梦想持有比例之和不能大于100哦，请重新输入");
			return;
		}
		if (i < 100) {
			showMsg("我和Ta的梦想持有比例之和需要等于100哦，请重新输入");
			return;
		}
		List<CustomerClauseDto> customerClause = partnershipTermsCreateAdapter.getData();
		if (isNull(customerClause)) {
			showMsg("请将梦想内容补充完整");
			return;
		}
		if (dreamCreate == null) {
			return;
		}
		// Maps the viewer-relative fields back to fixed roles, the reverse of dreamDetail: an
		// originator's top value becomes the originator rate, while a partner's top value becomes
		// the partner rate.
		updateDream(
				aCreateDreamBody().withId(dreamId).withDreamName(name).withOriginatorId(dreamCreate.getOriginatorId())
						.withPartnerId(dreamCreate.getPartnerId()).withCustomerClause(customerClause)
						.withOriginatorRate(Server.I.getId().equals(dreamCreate.getOriginatorId()) ? top : bottom)
						.withPartnerRate(Server.I.getId().equals(dreamCreate.getOriginatorId()) ? bottom : top)
						.withCustomerId(Server.I.getId()).build());

	}

	/**
	 * Sends the edited dream, and on success builds a type 200 message flagged dreamAll that names
	 * the returned dream, routes it as sendFromMine decides, and closes the screen.
	 */
	private void updateDream(CreateDreamBody build) {
		Subscription subscribe = new DiaryManager().updateDream(build).subscribe(
				new BaseObserver<DreamCreateDto>() {

					@Override
					public void onNext(DreamCreateDto dreamDto) {
						super.onNext(dreamDto);
						CustomMessage message = new CustomMessage();
						message.isDream = true;
						message.dreamAll = true;
						message.dreamId = dreamDto.getId();
						message.type = 200;
						message.text = "我向你发起了" + dreamDto.getDreamName() + "共同梦想修改申请";
						if (sendFromMine) {
						SendMessageUtils.sendMessage(message, dreamCreate.getOriginatorId(),  dreamCreate.getPartnerId());
						} else {
							ModelEventBus.post(message);
						}
						finish();
					}
				});
		subs.add(subscribe);
	}

	@OnClick(R.id.tv_confirm)
	public void onTvConfirmClicked() {
		// Accepting sends status "3" and rejecting sends "1"; dreamStatus only tests for "1" when
		// it picks the message text.
		DialogHelp.getConfirmDialog(mContext, "同意吗？", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dreamStatus("3");
			}
		}).show();
	}

	@OnClick(R.id.tv_cancel)
	public void onTvCancelClicked() {
		DialogHelp.getConfirmDialog(mContext, "拒绝吗？", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dreamStatus("1");
			}
		}).show();
	}

	/**
	 * Returns true at the first clause whose name or content is blank; an empty list returns
	 * false.
	 */
	private boolean isNull(List<CustomerClauseDto> customerClause) {
		boolean isNull = false;
		for (int i = 0; i < customerClause.size(); i++) {
			CustomerClauseDto customerClauseDto = customerClause.get(i);
			String clauseContent = customerClauseDto.getClauseContent();
			String clauseName = customerClauseDto.getClauseName();
			if (Strings.isBlank(clauseContent) || Strings.isBlank(clauseName)) {
				isNull = true;
				break;
			}
		}
		return isNull;
	}

	/**
	 * Sends the amount as the string the user typed; on success it shows a toast and reloads the
	 * balances, and the screen stays open.
	 */
	private void depositDream(String diamond) {
		Subscription subscribe = new DiaryManager().depositDream(
				aCreateDreamBody().withDiamond(diamond).withId(dreamId).withCustomerId(Server.I.getId()).build()).subscribe(
				new BaseObserver<DreamLogDto>() {

					@Override
					public void onNext(DreamLogDto dreamLogDto) {
						super.onNext(dreamLogDto);
						showMsg("成功");
						dreamLog();
					}
				});
		subs.add(subscribe);
	}

	/**
	 * On success it starts a balance reload, then builds a type 201 message carrying the new log
	 * id, the dream name and id, the acting customer and the amount, routes it as sendFromMine
	 * decides, and finishes.
	 */
	private void extractDream(final String diamond) {
		Subscription subscribe = new DiaryManager().extractDream(
				aCreateDreamBody().withDiamond(diamond).withId(dreamId).withCustomerId(Server.I.getId()).build()).subscribe(
				new BaseObserver<ExtractDreamDto>() {

					@Override
					public void onNext(ExtractDreamDto extractDreamDto) {
						super.onNext(extractDreamDto);
						showMsg("申请成功");
						dreamLog();
						CustomMessage message = new CustomMessage();
						message.isDream = true;
						message.dreamLogid = extractDreamDto.getDreamLogId();
						message.dreamName = dreamCreate.getDreamName();
						message.dreamId = dreamCreate.getId();
						message.actionCustomerId = Server.I.getId();
						message.type = 201;
						message.diamondNum = diamond;
						message.text = "我申请从共同梦想中提取" + diamond + "个梦想果";
						if (sendFromMine) {
							SendMessageUtils.sendMessage(message, dreamCreate.getOriginatorId(),  dreamCreate.getPartnerId());
						} else {
							ModelEventBus.post(message);
						}
						finish();
					}
				});
		subs.add(subscribe);
	}

	/**
	 * Posts the accept or reject status for this dream and customer; on success it builds a type
	 * 200 message with reject or accept wording, routes it as sendFromMine decides, and finishes.
	 */
	private void dreamStatus(final String status) {
		Subscription subscribe = new DiaryManager().dreamStatus(
				aContractStatusBody().withId(dreamId).withCustomerId(Server.I.getId()).withStatus(status).build()).subscribe(
				new BaseObserver<Boolean>() {
					@Override
					public void onNext(Boolean aBoolean) {
						super.onNext(aBoolean);
						if ("1".equals(status)) {
							CustomMessage message = new CustomMessage();
							message.isDream = true;
							message.dreamId = dreamId;
							message.type = 200;
							message.text = "我拒绝了你的" + dreamCreate.getDreamName() + "共同梦想修改申请";
							if (sendFromMine) {
								SendMessageUtils.sendMessage(message, dreamCreate.getOriginatorId(),  dreamCreate.getPartnerId());
							} else {
								ModelEventBus.post(message);
							}
						} else {
							CustomMessage message = new CustomMessage();
							message.isDream = true;
							message.dreamId = dreamId;
							message.type = 200;
							message.text = "我同意了你的" + dreamCreate.getDreamName() + "共同梦想修改申请";
							if (sendFromMine) {
								SendMessageUtils.sendMessage(message, dreamCreate.getOriginatorId(),  dreamCreate.getPartnerId());
							} else {
								ModelEventBus.post(message);
							}
						}
						finish();
					}
				});
		subs.add(subscribe);
	}

	/**
	 * Unlike the other actions, the type 202 dismissal message always goes to ModelEventBus,
	 * whatever sendFromMine is, before the screen finishes.
	 */
	private void dreamDismiss() {
		Subscription subscribe = new DiaryManager().dreamDismiss(
				aCreateDreamBody().withId(dreamId).withCustomerId(Server.I.getId()).build()).subscribe(
				new BaseObserver<Boolean>() {

					@Override
					public void onNext(Boolean aBoolean) {
						super.onNext(aBoolean);
						CustomMessage message = new CustomMessage();
						message.isDream = true;
						message.dreamId = dreamId;
						message.type = 202;
						message.text = "我解散了" + dreamCreate.getDreamName() + "共同梦想，梦想果已按比例返还";
						ModelEventBus.post(message);
						finish();
					}
				});
		subs.add(subscribe);
	}

	@Override
	protected int getContentViewLayoutID() {
		// The layout must contain every view id bound above, because the bindings refer to them.
		return R.layout.activity_dream_update;
	}
}

/*
 * Lists the current user's shared dreams page by page and opens the right screen when one is
 * tapped. BaseLoadMoreHelper asks load for each page, sending the page number, page size and
 * customer id to diaryManager.dream. Pull-to-refresh and scroll-to-end are forwarded to the
 * helper. A tap fetches the dream's detail, and onNext then picks the target activity and its
 * extras from the dream's status and from whether the current user is the originator.
 */
package com.norvarix.candy.diary.ui.mine.dream;

import android.os.Bundle;
import android.view.View;

import com.ray.common.ui.activity.BaseLoadMoreActivity;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.ui.adapter.OnRecyclerItemClickListener;
import com.ray.common.ui.utils.ActivityNavigationUtils;
import com.ray.common.ui.utils.BaseLoadMoreHelper;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.application.App;
import com.norvarix.candy.diary.model.DiaryManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.ContractBody;
import com.norvarix.candy.diary.model.body.CreateDreamBody;
import com.norvarix.candy.diary.model.domain.DreamCreateDto;
import com.norvarix.candy.diary.model.domain.DreamDto;
import com.tomtaw.model.base.response.SubscribeWrap;

import java.util.Collection;

import rx.Observable;

public class DreamTogetherActivity extends BaseLoadMoreActivity<DreamDto>{
  private DiaryManager diaryManager;
  /**
   * Created in initViewsAndEvents; until then the pull and scroll callbacks below do nothing
   * because of their null checks.
   */
  private BaseLoadMoreHelper loadMoreHelper;

  @Override
  protected void initViewsAndEvents(Bundle savedInstanceState) {
    super.initViewsAndEvents(savedInstanceState);
    setTitle("共同梦想概览");
    diaryManager = new DiaryManager();
    // The helper fills the adapter returned by getAdapter, which is why the activity is passed to
    // it as well as being the context.
    loadMoreHelper = new BaseLoadMoreHelper<DreamDto>(this, this) {
      @Override
      protected Observable<? extends Collection<DreamDto>> load(int page, int pageSize) {
        // Each page request carries the logged-in id from Server.I, so the list holds only that
        // user's dreams.
        ContractBody contractBody = ContractBody.ContractBodyBuilder.aContractBody()
                .withPage(page)
                .withPageSize(pageSize)
                .withCustomerId(Server.I.getId())
                .build();
        return diaryManager.dream(contractBody);
      }
    };
    // Loads the first page as soon as the screen is set up.
    loadMoreHelper.loadData();
  }
  /**
   * from is the dream id of the tapped item; a fresh DiaryManager is created for this one request.
   */
  private void dreamDetail(String from){
    new DiaryManager().dreamDetail(CreateDreamBody.CreateDreamBodyBuilder.aCreateDreamBody()
    .withId(from)
    .build())
    .subscribe(new SubscribeWrap<DreamCreateDto>() {
      @Override public void onNext(DreamCreateDto value) {
        // The wrapper's onNext runs first, before any navigation.
        super.onNext(value);
        int status = value.getStatus();
        String originatorId = value.getOriginatorId();
        // Evaluates to false when originatorId is null, which then routes the user as the other
        // party.
        boolean mine =  Server.I.getId().equals(originatorId);
        // Status 0: the originator opens the confirm screen with type 1, and the other party opens
        // it with type 3 and create set to true.
        if(status==0){
          if(mine){
            Bundle bundle=new Bundle();
            bundle.putString("dreamId",from);
            bundle.putInt("type",1);
            bundle.putBoolean("sendFromMine",true);
            ActivityNavigationUtils.readyGo(App.instance().getApplicationContext(), DreamDetailAndConfirmActivity.class,bundle);
          }else{
//        首次发起梦想
            Bundle bundle=new Bundle();
            bundle.putString("dreamId",from);
            bundle.putInt("type",3);
            bundle.putBoolean("create",true);
            bundle.putBoolean("sendFromMine",true);
            ActivityNavigationUtils.readyGo(App.instance().getApplicationContext(), DreamDetailAndConfirmActivity.class,bundle);
          }
        }else if(status==1){
          if(mine){
            Bundle bundle=new Bundle();
            bundle.putString("id",Server.I.getId());
            bundle.putString("contractId",from);
            bundle.putInt("type",1);
            bundle.putBoolean("sendFromMine",true);
            ActivityNavigationUtils.readyGo(App.instance().getApplicationContext(), DreamCreateActivity.class,bundle);
          }else{
            Bundle bundle=new Bundle();
            bundle.putString("dreamId",from);
            bundle.putInt("type",1);
            bundle.putBoolean("sendFromMine",true);
            ActivityNavigationUtils.readyGo(App.instance().getApplicationContext(), DreamDetailAndConfirmActivity.class,bundle);
          }
        }else if(status==2){
//          修改
          if(value.getApplyParty()==0){
//            自己
            if(mine){
              Bundle bundle=new Bundle();
              bundle.putString("dreamId",from);
              bundle.putInt("type",3);
              bundle.putBoolean("sendFromMine",true);
              ActivityNavigationUtils.readyGo(App.instance().getApplicationContext(), DreamUpdateActivity.class,bundle);
            }else{
              Bundle bundle=new Bundle();
              bundle.putString("dreamId",from);
              bundle.putInt("type",3);
              bundle.putBoolean("sendFromMine",true);
              ActivityNavigationUtils.readyGo(App.instance().getApplicationContext(), DreamDetailAndConfirmActivity.class,bundle);
            }
          }else{
//            对方
            if(mine){
              Bundle bundle=new Bundle();
              bundle.putString("dreamId",from);
              bundle.putInt("type",3);
              bundle.putBoolean("sendFromMine",true);
              ActivityNavigationUtils.readyGo(App.instance().getApplicationContext(), DreamDetailAndConfirmActivity.class,bundle);
            }else{
              Bundle bundle=new Bundle();
              bundle.putString("dreamId",from);
              bundle.putInt("type",3);
              bundle.putBoolean("sendFromMine",true);
              ActivityNavigationUtils.readyGo(App.instance().getApplicationContext(), DreamUpdateActivity.class,bundle);
            }
          }
        }else if(status==3){
//          查看梦想
          if(mine){
            Bundle bundle=new Bundle();
            bundle.putString("dreamId",from);
            bundle.putBoolean("sendFromMine",true);
            ActivityNavigationUtils.readyGo(App.instance().getApplicationContext(), DreamAllActivity.class,bundle);
          }else{
            Bundle bundle=new Bundle();
            bundle.putString("dreamId",from);
            bundle.putBoolean("sendFromMine",true);
            ActivityNavigationUtils.readyGo(App.instance().getApplicationContext(), DreamAllActivity.class,bundle);
          }
        }else if(status==4){
          if(mine){
            Bundle bundle=new Bundle();
            bundle.putString("dreamId",from);
            bundle.putBoolean("dreamDisband",true);
            bundle.putBoolean("sendFromMine",true);
            ActivityNavigationUtils.readyGo(App.instance().getApplicationContext(), DreamAllActivity.class,bundle);
          }else{
            Bundle bundle=new Bundle();
            bundle.putString("dreamId",from);
            bundle.putBoolean("dreamDisband",true);
            bundle.putBoolean("sendFromMine",true);
            ActivityNavigationUtils.readyGo(App.instance().getApplicationContext(), DreamAllActivity.class,bundle);
          }
        }
      }
    });

  }
  @Override
  protected BaseLoadMoreRecyclerAdapter<DreamDto> getAdapter() {
    // The click listener turns the tapped position into its DreamDto and passes only that item's
    // id on to dreamDetail.
    DreamTogetherAdapter partnershipTermsAdapter = new DreamTogetherAdapter(mContext);
    partnershipTermsAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
      @Override public void onItemClick(View view, int position) {
        DreamDto item = partnershipTermsAdapter.getItem(position);
        dreamDetail(item.getId());
      }
    });
    return partnershipTermsAdapter;
  }
  /**
   * Fetches the next page through the helper, which tracks the page position itself.
   */
  @Override protected void scrollLoadMore() {
    if(loadMoreHelper!=null){
      loadMoreHelper.loadDataMore();
    }

  }
  /**
   * Reloads from the first page.
   */
  @Override protected void pullLoad() {
    if(loadMoreHelper!=null){
      loadMoreHelper.loadData();
    }
  }
  @Override protected int getContentViewLayoutID() {
    return R.layout.activity_partnership_terms;
  }
}

/*
 * Shows a centred popup with three linked lists for picking a skill at up to three levels, and
 * hands the chosen IDs and names back to a caller. A constructor sets the starting selection,
 * either parsed from JSON saved under the status key or passed in by the caller. init then builds
 * the lists, loads the skill tree through PopManager and restores that selection once the data
 * arrives. A tap on one level refills the levels below it. Confirm reads each adapter's selected
 * item, saves the result as JSON under the same key and reports it through OnDataListener.
 */
package com.norvarix.candy.diary.pop.skill;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ray.common.storage.SPrefsManager;
import com.ray.common.ui.adapter.OnRecyclerItemClickListener;
import com.ray.common.ui.pop.PopWindows;
import com.ray.common.util.CollectionVerify;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.PopManager;
import com.norvarix.candy.diary.model.domain.FilterSkillDto;
import com.norvarix.candy.diary.model.domain.SkillListDto;
import com.norvarix.candy.diary.utils.CommonItemDecoration;

import java.util.List;

import rx.Observer;
import rx.Subscription;

public class PopSkill implements View.OnClickListener {
    private Activity context;
    private View anchor;
    private PopWindows popWindows;
    /**
     * Part of the preference key "PopSkill_" + status, so each status value keeps its own saved
     * selection.
     */
    private int status;
    private TextView tvConfirm;
    private OnDataListener onDataListener;
    private SkillAdapter adapter1;
    private SkillAdapter2 adapter2;
    private SkillAdapter3 adapter3;
    /**
     * Starting selection whose IDs drive the restore in onNext; both constructors replace this
     * initial value through chechParams.
     */
    private FilterSkillDto filterSkillDto = new FilterSkillDto();
    /**
     * Set only in onError; while it is true, confirm neither saves nor reports.
     */
    private boolean loadFailed;

    public PopSkill(Activity context, View anchor, int status) {
        this.context = context;
        this.anchor = anchor;
        this.status = status;
        // An empty string is the default when nothing was saved; Gson returns null for it, and
        // chechParams turns that null into the "-1" defaults.
        String json = SPrefsManager.getPreferences(context, "PopSkill").getString("PopSkill_" + status, "");
        Gson gson = new Gson();
        FilterSkillDto tmp = gson.fromJson(json, FilterSkillDto.class);
        chechParams(tmp);
        init();
    }

    /**
     * Uses the caller's selection instead of the saved one, but confirm still writes to the same
     * preference key the other constructor reads.
     */
    public PopSkill(Activity context, View anchor, int status, FilterSkillDto filterSkillDto) {
        this.context = context;
        this.anchor = anchor;
        this.status = status;
        chechParams(filterSkillDto);
        init();
    }

    /**
     * With no selection at all, each of the three IDs gets "-1" rather than staying empty, so the
     * restore in onNext still runs and matches only items whose ID equals "-1".
     */
    private void chechParams(FilterSkillDto filterSkillDto) {
        if (filterSkillDto == null) {
            this.filterSkillDto = new FilterSkillDto();
            this.filterSkillDto.setOneSkillId("-1");
            this.filterSkillDto.setTwoSkillId("-1");
            this.filterSkillDto.setThreeSkillId("-1");
        } else
            this.filterSkillDto = filterSkillDto;
    }

    private void init() {
        popWindows = PopWindows.build(context, anchor);
        popWindows.showPostion(PopWindows.Postion.center);

        View view = LayoutInflater.from(context).inflate(R.layout.pop_skill, null, false);
        tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);

        RecyclerView rv1 = (RecyclerView) view.findViewById(R.id.rv_1);
        rv1.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter1 = new SkillAdapter(context);
        // Only the first list gets the one-pixel divider; the second and third lists have none.
        CommonItemDecoration itemDecoration = new CommonItemDecoration(context, LinearLayout.VERTICAL);
        itemDecoration.setDrawable(context.getResources().getDrawable(R.drawable.divider_1px));
        rv1.addItemDecoration(itemDecoration);
        rv1.setAdapter(adapter1);

        RecyclerView rv2 = (RecyclerView) view.findViewById(R.id.rv_2);
        rv2.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter2 = new SkillAdapter2(context);
        rv2.setAdapter(adapter2);

        RecyclerView rv3 = (RecyclerView) view.findViewById(R.id.rv_3);
        rv3.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter3 = new SkillAdapter3(context);
        rv3.setAdapter(adapter3);

        PopManager popManager = new PopManager();
        // Subscribing here starts the load at once; the subscription is kept so that detaching the
        // popup's view can cancel it.
        Subscription subscription = popManager.skillList().subscribe(new Observer<List<SkillListDto>>() {
            @Override
            public void onCompleted() {
            }

            // On failure every list stays empty, so confirm closes the popup without saving or
            // reporting a choice.
            @Override
            public void onError(Throwable e) {
                loadFailed = true;
                Logger.e(e, "skillList failed");
                Toast.makeText(context, "技能列表加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(List<SkillListDto> data) {
                // Level one always gets the full list, but levels two and three are filled below
                // only when a saved ID matches, so an unmatched level-two ID leaves the second and
                // third lists empty until the user taps.
                adapter1.setData(data);

                // Example: with saved IDs A, B and "-1", item A is selected and A's children fill
                // level two with B selected, while level three is filled only if one of B's
                // children has the ID "-1".
                String one = filterSkillDto.getOneSkillId();
                String two = filterSkillDto.getTwoSkillId();
                String three = filterSkillDto.getThreeSkillId();
                // Restore the previously saved selection level by level
                if (!TextUtils.isEmpty(one)) {
                    for (int i = 0; i < data.size(); i++) {
                        SkillListDto skillDto = data.get(i);
                        if (skillDto.getId().equals(one)) {
                            rv1.scrollToPosition(i);
                            adapter1.setSelect(i);

                            List<SkillListDto.ChildrenBeanX> twoList = skillDto.getChildren();
                            // An empty saved ID or a null children list ends the restore at this
                            // level and leaves the lower lists empty.
                            if (!TextUtils.isEmpty(two) && twoList != null) {
                                for (int j = 0; j < twoList.size(); j++) {
                                    SkillListDto.ChildrenBeanX twoDto = twoList.get(j);
                                    if (twoDto.getId().equals(two)) {
                                        rv2.scrollToPosition(j);
                                        adapter2.setData(twoList);
                                        adapter2.setSelect(j);

                                        List<SkillListDto.ChildrenBeanX.ChildrenBean> threeList = twoDto.getChildren();
                                        if (!TextUtils.isEmpty(three) && threeList != null) {
                                            // This loop has no break, so the whole third list is
                                            // scanned, and with duplicate IDs the last match makes
                                            // the final setSelect call.
                                            for (int k = 0; k < threeList.size(); k++) {
                                                SkillListDto.ChildrenBeanX.ChildrenBean threeDto = threeList.get(k);
                                                if (threeDto.getId().equals(three)) {
                                                    rv3.scrollToPosition(k);
                                                    adapter3.setData(threeList);
                                                    adapter3.setSelect(k);
                                                }
                                            }
                                        }

                                        // Stops scanning level two after the first match.
                                        break;
                                    }
                                }
                            }

                            // Stops scanning level one after the first match, so later items with
                            // the same ID are never checked.
                            break;
                        }
                    }
                }
            }
        });

        // A level-one tap resets both lower levels to its first child and first grandchild, or
        // empties them when the checks fail, so the lower lists always show the tapped item's
        // branch.
        adapter1.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SkillListDto skillDto = adapter1.getItem(position);
                adapter1.setSelect(skillDto);

                List<SkillListDto.ChildrenBeanX> list = skillDto.getChildren();
                if (CollectionVerify.isEffective(list)) {
                    adapter2.setData(list);
                    adapter2.setSelect(0);

                    // Level three follows the first child, which matches the setSelect(0) just
                    // made on level two.
                    List<SkillListDto.ChildrenBeanX.ChildrenBean> threeList = list.get(0).getChildren();
                    if (CollectionVerify.isEffective(threeList)) {
                        adapter3.setData(threeList);
                        adapter3.setSelect(0);
                    } else {
                        adapter3.setData(null);
                    }
                } else {
                    adapter2.setData(null);
                    adapter3.setData(null);
                }
            }
        });

        // A level-two tap refills only level three and leaves level one untouched.
        adapter2.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SkillListDto.ChildrenBeanX skillDto = adapter2.getItem(position);
                adapter2.setSelect(skillDto);

                List<SkillListDto.ChildrenBeanX.ChildrenBean> list = skillDto.getChildren();
                if (CollectionVerify.isEffective(list)) {
                    adapter3.setData(list);
                    adapter3.setSelect(0);
                } else {
                    adapter3.setData(null);
                }
            }
        });

        // Level three has nothing below it, so a tap only moves its own selection.
        adapter3.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SkillListDto.ChildrenBeanX.ChildrenBean skillDto = adapter3.getItem(position);
                adapter3.setSelect(skillDto);
            }
        });

        // Unsubscribing on detach stops onNext and onError from filling adapters or showing the
        // toast after the popup's view is gone.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                subscription.unsubscribe();
            }
        });
        // The content view is handed over only after every list and listener is wired, and the
        // popup is then shown.
        popWindows.contentView(view);
        popWindows.show();
    }

    @Override
    public void onClick(View v) {
        // tv_confirm is the only view given this listener, so the switch has a single case.
        switch (v.getId()) {
            case R.id.tv_confirm:// 确定
                confirm();
                break;
        }
    }

    /**
     * 确定
     */
    private void confirm() {
        // A level with no selected item leaves its ID and name unset on this fresh DTO, so the
        // result carries only the levels that were chosen.
        FilterSkillDto dto = new FilterSkillDto();
        SkillListDto skillDto0 = adapter1.getSelectItem();
        SkillListDto.ChildrenBeanX skillDto1 = adapter2.getSelectItem();
        SkillListDto.ChildrenBeanX.ChildrenBean skillDto2 = adapter3.getSelectItem();
        if (skillDto0 != null) {
            dto.setOneSkillId(skillDto0.getId().equals("-1") ? "-1" : skillDto0.getId());
            dto.setOneSkillIdName(skillDto0.getName());
            Logger.e(skillDto0.getName());
        }

        if (skillDto1 != null) {
            dto.setTwoSkillId(skillDto1.getId().equals("-1") ? "-1" : skillDto1.getId());
            dto.setTwoSkillIdName(skillDto1.getName());
            Logger.e(skillDto1.getName());
        }

        if (skillDto2 != null) {
            dto.setThreeSkillId(skillDto2.getId().equals("-1") ? "-1" : skillDto2.getId());
            dto.setThreeSkillIdName(skillDto2.getName());
            Logger.e(skillDto2.getName());
        }

        // Saving depends on the listener and on the skill tree having loaded. Otherwise the choice
        // is neither stored nor reported, though the popup still closes.
        if (onDataListener != null && !loadFailed) {
            Gson gson = new Gson();
            String json = gson.toJson(dto);
            Logger.e("=====" + json);
            // Writes under the same status key the first constructor reads, so the next popup
            // opened for this status restores this choice.
            SPrefsManager.getPreferences(context, "PopSkill").putString("PopSkill_" + status, json);
            onDataListener.onData(dto);
        }
        popWindows.dismiss();
    }

    public void setOnDataListener(OnDataListener onDataListener) {
        this.onDataListener = onDataListener;
    }

    /**
     * Receives the newly built DTO on confirm, right after it has been saved to preferences.
     */
    public interface OnDataListener {
        void onData(FilterSkillDto data);
    }

    /**
     * Clears the whole "PopSkill" preference store, so the saved selections for every status are
     * dropped at once.
     */
    public static void clear(Context context) {
        SPrefsManager.getPreferences(context, "PopSkill").clear();
    }
}

/*
 * Fetches constellation, skill and city lists through PopSource, unwraps them with
 * ApiPageListErrorTrans, applies RxSchedulers.applyObservableAsync, and then prepends an entry
 * named "不限" with id "-1" at the levels each list uses. The server lists are changed in place and
 * re-emitted with Observable.just, so they must be mutable, and every nested children list that
 * receives an entry must be non-null. Skill and city lists always get these entries; the
 * constellation list gets one only when the caller asks.
 */
package com.norvarix.candy.diary.model;

import com.norvarix.candy.diary.model.domain.CityListDto;
import com.norvarix.candy.diary.model.domain.ConstellationDto;
import com.norvarix.candy.diary.model.domain.SkillListDto;
import com.tomtaw.model.base.response.base.trans.ApiPageListErrorTrans;
import com.tomtaw.model.base.response.base.trans.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class PopManager {

    private PopSource source;

    public PopManager() {
        source = new PopSource();
    }

    /**
     * With isNeeAll false the list passes through unchanged. With true, a server list [A, B] comes
     * out as [不限, A, B].
     */
    public Observable<List<ConstellationDto>> constellationList(final boolean isNeeAll) {
        return source.constellationList()
                .compose(new ApiPageListErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync())
                .flatMap(new Func1<List<ConstellationDto>, Observable<List<ConstellationDto>>>() {
                    @Override
                    public Observable<List<ConstellationDto>> call(List<ConstellationDto> constellations) {
                        if(isNeeAll){
                            ConstellationDto dto = new ConstellationDto();
                            dto.setName("不限");
                            dto.setId("-1");
                            constellations.add(0, dto);
                        }
                        return Observable.just(constellations);
                    }
                });

    }

    /**
     * Trace for a server list [A(children [a1, a2])]: a new top entry All is built with children
     * [X], where X holds one "-1" grandchild, and All is prepended, giving [All, A]. The loop then
     * makes A's children [X, a1, a2] and puts a fresh "-1" grandchild at the front of a1's and
     * a2's children.
     */
    public Observable<List<SkillListDto>> skillList() {
        return source.skillList()
                .compose(new ApiPageListErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync())
                .flatMap(new Func1<List<SkillListDto>, Observable<List<SkillListDto>>>() {
                    @Override
                    public Observable<List<SkillListDto>> call(List<SkillListDto> skillListDtoList) {
                        SkillListDto allSkill = new SkillListDto();
                        allSkill.setId("-1");
                        allSkill.setName("不限");

                        List<SkillListDto.ChildrenBeanX> childrenBeanXList = new ArrayList<>();
                        SkillListDto.ChildrenBeanX childrenBean = new SkillListDto.ChildrenBeanX();
                        childrenBean.setId("-1");
                        childrenBean.setName("不限");
                        childrenBeanXList.add(childrenBean);

                        List<SkillListDto.ChildrenBeanX.ChildrenBean> childrenBeanList = new ArrayList<>();
                        SkillListDto.ChildrenBeanX.ChildrenBean temp = new SkillListDto.ChildrenBeanX.ChildrenBean();
                        temp.setId("-1");
                        temp.setName("不限");
                        childrenBeanList.add(temp);

                        childrenBean.setChildren(childrenBeanList);

                        allSkill.setChildren(childrenBeanXList);

                        skillListDtoList.add(0, allSkill);
                        // Index 0 is the inserted All entry, which already has its "-1" children,
                        // so the loop skips it.
                        for (int i = 0; i < skillListDtoList.size(); i++) {
                            if (i != 0) {
                                List<SkillListDto.ChildrenBeanX> childrenBeanXList1 = skillListDtoList.get(i).getChildren();
                                SkillListDto.ChildrenBeanX temp1 = new SkillListDto.ChildrenBeanX();
                                temp1.setId("-1");
                                temp1.setName("不限");
                                // This inserts the very same X object built above, so All and
                                // every server entry share one instance and its one grandchild
                                // list. A change to X through one entry shows up in all of them.
                                childrenBeanXList1.add(0, childrenBean);
                                // j skips index 0 because that slot now holds the shared X, whose
                                // grandchild list already starts with "-1". Every other
                                // second-level entry gets its own new ChildrenBean.
                                for (int j = 0; j < childrenBeanXList1.size(); j++) {
                                    if (j != 0) {
                                        List<SkillListDto.ChildrenBeanX.ChildrenBean> childrenBeanList1 = childrenBeanXList1.get(j).getChildren();
                                        SkillListDto.ChildrenBeanX.ChildrenBean temp2 = new SkillListDto.ChildrenBeanX.ChildrenBean();
                                        temp2.setId("-1");
                                        temp2.setName("不限");
                                        childrenBeanList1.add(0, temp2);
                                    }
                                }
                            }
                        }

                        return Observable.just(skillListDtoList);
                    }
                });
    }

    /**
     * Trace for a server list [B(children [b1])]: All is prepended with an empty children list,
     * giving [All, B]. The loop then runs from index 0, so All's children become ["-1"] and B's
     * become ["-1", b1].
     */
    public Observable<List<CityListDto>> cityList() {
        return source.cityList()
                .compose(new ApiPageListErrorTrans<>("网络连接失败"))
                .compose(RxSchedulers.applyObservableAsync())
                .flatMap(new Func1<List<CityListDto>, Observable<List<CityListDto>>>() {
                    @Override
                    public Observable<List<CityListDto>> call(List<CityListDto> cityListDtoList) {
                        CityListDto allCity = new CityListDto();
                        allCity.setId("-1");
                        allCity.setAreaName("不限");
                        // A mutable empty list is needed here, because the loop below starts at
                        // index 0 and also adds a "-1" child to this entry.
                        allCity.setChildren(new ArrayList<>());
                        cityListDtoList.add(0, allCity);


                        // Unlike skillList, this loop skips no index, and each entry gets its own
                        // new ChildrenBean.
                        for (int i = 0; i < cityListDtoList.size(); i++) {
                            List<CityListDto.ChildrenBean> childrenBeanList = cityListDtoList.get(i).getChildren();
                            CityListDto.ChildrenBean childrenBean = new CityListDto.ChildrenBean();
                            childrenBean.setId("-1");
                            childrenBean.setAreaName("不限");
                            childrenBeanList.add(0, childrenBean);
                        }
                        return Observable.just(cityListDtoList);
                    }
                });
    }
}

/*
 * Forwards constellation, city and skill list requests to the shared HTTP service from Server.I,
 * returning raw ApiPageListResult envelopes for PopManager to unwrap and extend.
 */
package com.norvarix.candy.diary.model;

import com.norvarix.candy.diary.model.domain.CityListDto;
import com.norvarix.candy.diary.model.domain.ConstellationDto;
import com.norvarix.candy.diary.model.domain.PageIndexBody;
import com.norvarix.candy.diary.model.domain.SkillListDto;
import com.tomtaw.model.base.response.base.ApiPageListResult;

import rx.Observable;

public class PopSource {

    /**
     * The constellation request carries a newly built PageIndexBody with whatever defaults it has,
     * while the city and skill requests send a bare new Object().
     */
    Observable<ApiPageListResult<ConstellationDto>> constellationList() {
        return Server.I.getHttpService().constellationList(new PageIndexBody());
    }

    Observable<ApiPageListResult<CityListDto>> cityList() {
        return Server.I.getHttpService().cityList(new Object());
    }

    Observable<ApiPageListResult<SkillListDto>> skillList() {
        return Server.I.getHttpService().skillList(new Object());
    }
}

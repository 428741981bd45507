/*
 * Stores LoginDto objects as JSON rows under a text key, inheriting all reading and writing from
 * JsonDao.
 */
package com.norvarix.candy.diary.model.dao;

import com.norvarix.candy.diary.model.domain.LoginDto;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/** Cache of LoginDto rows, keyed by id. */
public class LoginDtoDao extends JsonDao<LoginDto, String> {
    public static final String TABLENAME = "LOGIN_DTO";

    /**
     * TEXT_ID marks the key as non-numeric, matching the TEXT key column that DaoSession creates
     * for this table.
     */
    public static class Properties {
        public static final Property Id = TEXT_ID;
        public static final Property Json = JSON;
    }

    LoginDtoDao(DaoConfig config, DaoSession session) {
        super(config, session, LoginDto.class);
    }

    /**
     * A null id becomes a NULL key column for the row.
     */
    @Override
    protected String getKey(LoginDto entity) {
        return entity.getId();
    }
}

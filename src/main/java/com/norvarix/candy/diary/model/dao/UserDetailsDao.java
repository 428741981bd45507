/*
 * Stores UserDetails objects as JSON rows under a text key, inheriting all reading and writing
 * from JsonDao.
 */
package com.norvarix.candy.diary.model.dao;

import com.norvarix.candy.diary.model.domain.UserDetails;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/** Cache of UserDetails rows, keyed by id. */
public class UserDetailsDao extends JsonDao<UserDetails, String> {
    public static final String TABLENAME = "USER_DETAILS";

    /**
     * TEXT_ID marks the key as non-numeric, matching the TEXT column created for this table, so
     * readKey returns String values.
     */
    public static class Properties {
        public static final Property Id = TEXT_ID;
        public static final Property Json = JSON;
    }

    UserDetailsDao(DaoConfig config, DaoSession session) {
        super(config, session, UserDetails.class);
    }

    /**
     * A null id becomes a NULL key column for the row.
     */
    @Override
    protected String getKey(UserDetails entity) {
        return entity.getId();
    }
}

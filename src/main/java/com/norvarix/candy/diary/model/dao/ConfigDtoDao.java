/*
 * Stores ConfigDto objects as JSON rows under a numeric key, inheriting all reading, writing and
 * table creation from JsonDao.
 */
package com.norvarix.candy.diary.model.dao;

import com.norvarix.candy.diary.model.domain.ConfigDto;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/** Cache of ConfigDto rows, keyed by id. */
public class ConfigDtoDao extends JsonDao<ConfigDto, Long> {
    public static final String TABLENAME = "CONFIG_DTO";

    /**
     * Id uses LONG_ID so greenDAO treats the key as numeric, which matches the INTEGER key column
     * that DaoSession creates for this table.
     */
    public static class Properties {
        public static final Property Id = LONG_ID;
        public static final Property Json = JSON;
    }

    ConfigDtoDao(DaoConfig config, DaoSession session) {
        super(config, session, ConfigDto.class);
    }

    /**
     * A null id becomes a null key, which JsonDao binds as NULL in the ID column.
     */
    @Override
    protected Long getKey(ConfigDto entity) {
        return entity.getId();
    }
}

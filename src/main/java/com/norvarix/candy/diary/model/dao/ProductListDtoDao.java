/*
 * Stores ProductListDto objects as JSON rows under a numeric key, inheriting all reading and
 * writing from JsonDao.
 */
package com.norvarix.candy.diary.model.dao;

import com.norvarix.candy.diary.model.domain.ProductListDto;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/** Cache of ProductListDto rows, keyed by id. */
public class ProductListDtoDao extends JsonDao<ProductListDto, Long> {
    public static final String TABLENAME = "PRODUCT_LIST_DTO";

    /**
     * LONG_ID marks the key as numeric, matching the INTEGER column created for this table, so
     * readKey returns Long values.
     */
    public static class Properties {
        public static final Property Id = LONG_ID;
        public static final Property Json = JSON;
    }

    ProductListDtoDao(DaoConfig config, DaoSession session) {
        super(config, session, ProductListDto.class);
    }

    /**
     * A null id becomes a NULL key column for the row.
     */
    @Override
    protected Long getKey(ProductListDto entity) {
        return entity.getId();
    }
}

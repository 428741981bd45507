/*
 * Builds one DAO for each of the four cached entity types over a shared database and registers
 * each under its entity class, so the session's generic calls can find it. createAllTables creates
 * the matching tables and must have run on a fresh database before any DAO is used. The key column
 * type passed for each table has to match that DAO's key type.
 */
package com.norvarix.candy.diary.model.dao;

import com.norvarix.candy.diary.model.domain.ConfigDto;
import com.norvarix.candy.diary.model.domain.LoginDto;
import com.norvarix.candy.diary.model.domain.ProductListDto;
import com.norvarix.candy.diary.model.domain.UserDetails;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/** The DAOs of the local cache, all on one database. */
public class DaoSession extends AbstractDaoSession {
    private final LoginDtoDao loginDtoDao;
    private final UserDetailsDao userDetailsDao;
    private final ConfigDtoDao configDtoDao;
    private final ProductListDtoDao productListDtoDao;

    public DaoSession(Database db) {
        super(db);
        // Each DaoConfig reads the DAO class's TABLENAME and Properties to learn its table and
        // columns, so those constants must stay in step with createAllTables.
        loginDtoDao = new LoginDtoDao(new DaoConfig(db, LoginDtoDao.class), this);
        userDetailsDao = new UserDetailsDao(new DaoConfig(db, UserDetailsDao.class), this);
        configDtoDao = new ConfigDtoDao(new DaoConfig(db, ConfigDtoDao.class), this);
        productListDtoDao = new ProductListDtoDao(new DaoConfig(db, ProductListDtoDao.class), this);
        registerDao(LoginDto.class, loginDtoDao);
        registerDao(UserDetails.class, userDetailsDao);
        registerDao(ConfigDto.class, configDtoDao);
        registerDao(ProductListDto.class, productListDtoDao);
    }

    /**
     * Gives TEXT keys to the two String-keyed DAOs and INTEGER keys to the two Long-keyed ones.
     * Because createTable uses IF NOT EXISTS, running this again on an existing database leaves
     * its tables alone.
     */
    static void createAllTables(Database db) {
        JsonDao.createTable(db, LoginDtoDao.TABLENAME, "TEXT");
        JsonDao.createTable(db, UserDetailsDao.TABLENAME, "TEXT");
        JsonDao.createTable(db, ConfigDtoDao.TABLENAME, "INTEGER");
        JsonDao.createTable(db, ProductListDtoDao.TABLENAME, "INTEGER");
    }

    public LoginDtoDao getLoginDtoDao() {
        return loginDtoDao;
    }

    public UserDetailsDao getUserDetailsDao() {
        return userDetailsDao;
    }

    public ConfigDtoDao getConfigDtoDao() {
        return configDtoDao;
    }

    public ProductListDtoDao getProductListDtoDao() {
        return productListDtoDao;
    }
}

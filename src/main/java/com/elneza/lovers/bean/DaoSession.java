/*
 * greenDAO session for the one DAO here. It clones the ChatMessageEntityDao config from the given
 * map, gives it an identity scope of the requested type, and registers the DAO for
 * ChatMessageEntity.
 */
package com.elneza.lovers.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DaoSession
 */

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig chatMessageEntityDaoConfig;

    private final ChatMessageEntityDao chatMessageEntityDao;

    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
                    daoConfigMap) {
        super(db);

        // get returns null if the map lacks this DAO's config, and the clone call then throws. The
        // clone keeps this session's identity scope separate from the map's entry.
        chatMessageEntityDaoConfig = daoConfigMap.get(ChatMessageEntityDao.class).clone();
        chatMessageEntityDaoConfig.initIdentityScope(type);

        chatMessageEntityDao = new ChatMessageEntityDao(chatMessageEntityDaoConfig, this);

        registerDao(ChatMessageEntity.class, chatMessageEntityDao);
    }
    
    /**
     * Empties the identity scope cache, so later loads read the rows again.
     */
    public void clear() {
        chatMessageEntityDaoConfig.clearIdentityScope();
    }

    public ChatMessageEntityDao getChatMessageEntityDao() {
        return chatMessageEntityDao;
    }

}

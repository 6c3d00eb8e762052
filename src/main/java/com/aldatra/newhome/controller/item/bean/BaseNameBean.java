/*
 * Maps an id and name pair to a database table through ORMLite annotations, with BaseNameDao named
 * as the DAO class.
 */
package com.aldatra.newhome.controller.item.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalvotia.base.BaseBean;
import com.aldatra.newhome.dao.BaseNameDao;

@DatabaseTable(daoClass = BaseNameDao.class)
public class BaseNameBean extends BaseBean {

    /**
     * The caller supplies this string primary key; with generatedId false ORMLite assigns none,
     * and canBeNull false forbids null.
     */
    @DatabaseField(canBeNull = false, generatedId = false, id = true, columnName = "id")
    private String ID;

    @DatabaseField(canBeNull = false, columnName = "name")
    private String Name;

    public String getID() {
        return ID;
    }

    public void setID(String id) {
        ID = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * ORMLite needs this no-arg constructor to build the objects it reads back from the table.
     */
    public BaseNameBean() {
    }

    public BaseNameBean(String id, String name) {
        this.ID = id;
        this.Name = name;
    }
}

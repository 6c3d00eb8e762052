/*
 * Declares an ORMLite DAO type for BaseNameBean keyed by Integer, passing null as BaseDaoImpl's
 * single constructor argument.
 */
package com.aldatra.newhome.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.aldatra.newhome.controller.item.bean.BaseNameBean;

public class BaseNameDao extends BaseDaoImpl<BaseNameBean,Integer> {

	protected BaseNameDao() throws java.sql.SQLException {
		super(null);
	}
}

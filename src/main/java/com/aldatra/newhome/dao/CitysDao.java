/*
 * Stores and reads Citys rows through the inherited BaseDao operations. Each public method catches
 * SQLException, logs it through debug and the stack trace, and returns a fallback: null for lists
 * and lookups, false for deletes, 0 for saves. The generic queryById and save overrides route to
 * the typed queryCityById and saveCity.
 */
package com.aldatra.newhome.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.aldatra.newhome.dao.base.BaseDao;
import com.aldatra.newhome.dao.model.Citys;

import java.sql.SQLException;
import java.util.List;

public class CitysDao extends BaseDao {

	@Override
	public Object queryById(String idColumn, String idValue) {
		return queryCityById(idColumn, idValue);
	}

	@Override
	public int save(Object object) {
		// Casts without checking, so passing anything other than a Citys throws
		// ClassCastException.
		return saveCity((Citys) object);
	}

	public CitysDao(Context context) {
		super(context);
		getHelper();
	}

	@Override
	public Dao<Citys, Integer> getDao() throws SQLException {
		return super.getHelper().getDao(Citys.class);
	}

	public List<Citys> queryByParentId(String parentId) {
		List<Citys> citys = null;
		try {
			// Matches rows whose parentId column equals the given string.
			citys = super.query("parentId", parentId);
		} catch (SQLException e) {
			debug(e.getMessage());
			e.printStackTrace();
		}
		return citys;
	}

	public boolean clearCitys() {
		boolean flag = false;
		try {
			// Loads every row and deletes them one by one; if a delete fails, rows already deleted
			// stay deleted and false is returned.
			List<Citys> citys = getDao().queryForAll();
			for (Citys city : citys) {
				super.delete(city);
			}
			flag = true;
		} catch (SQLException e) {
			debug(e.getMessage());
			e.printStackTrace();
		}
		return flag;
	}

	public boolean deleteCitys(List<Citys> citys) {
		boolean flag = false;
		try {
			// An empty list returns true; a null list throws NullPointerException, which the
			// SQLException catch does not handle.
			for (Citys city : citys) {
				super.delete(city);
			}
			flag = true;
		} catch (SQLException e) {
			debug(e.getMessage());
			e.printStackTrace();
		}
		return flag;
	}

	public int saveCity(Citys city) {
		int i = 0;
		try {
			i = super.save(city);
		} catch (SQLException e) {
			debug(e.getMessage());
			e.printStackTrace();
		}
		return i;
	}

	/**
	 * On SQLException this returns null, as it does when no row matches.
	 */
	public Citys queryCityById(String idColumn, String idValue) {
		Citys city = null;
		try {
			city = (Citys) super.queryById(idColumn, idValue);
		} catch (SQLException e) {
			debug(e.getMessage());
			e.printStackTrace();
		}
		return city;
	}

	public List<Citys> listCitys() {
		List<Citys> citys = null;
		try {
			citys = super.queryAll();
		} catch (SQLException e) {
			debug(e.getMessage());
			e.printStackTrace();
		}
		return citys;
	}

}

/*
 * Serializable root for data beans, so they can be passed as Intent extras, as
 * BaseFragment.startActivityWithItem does.
 */
package com.zalvotia.base;

import java.io.Serializable;

public abstract class BaseBean implements Serializable {
	private static final long serialVersionUID = 1L;
}

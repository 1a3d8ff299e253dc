/*
 * Routes each connection request to the target data source whose key is the type currently held by
 * DataSourceContextHolder.
 */
package com.we.core.db.ds;

import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;

public class DynamicDataSource extends AbstractRoutingDataSource {

	@Override
	protected Object determineCurrentLookupKey() {
		return DataSourceContextHolder.getDataSourceType();
	}

}

/*
 * Builds a test-environment ID from the current milliseconds times 100000 plus a random draw
 * bounded by 100000, minus a second draw redrawn until it differs from the first; e.g. millis 5
 * with draws 42 and 7 gives 500035.
 */
package com.we.core.db.idgen.impl;

import com.we.core.common.util.RandomUtil;
import com.we.core.db.idgen.IIdGen;

/**
 * 测试环境ID生成器
 *
 */
public class TestCaseIdGen implements IIdGen {

	@Override
	public long getId() {
		int randomBase = 100000;
		int randomInt = RandomUtil.nextInt(randomBase);
		long result = System.currentTimeMillis() * randomBase + randomInt;
		int validRandomBase = 1000;
		int validRandomInt = RandomUtil.nextInt(validRandomBase);
		while (randomInt == validRandomInt) {
			validRandomInt = RandomUtil.nextInt(validRandomBase);
		}
		return result - validRandomInt;
	}

}

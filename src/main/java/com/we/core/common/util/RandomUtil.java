package com.we.core.common.util;

import java.util.concurrent.ThreadLocalRandom;

/**
 * 随机数工具类
 *
 */
public class RandomUtil {

	/**
	 * 获取[0, bound)内的随机整数
	 * @param bound 上界（不含）
	 * @return
	 */
	public static int nextInt(int bound) {
		return ThreadLocalRandom.current().nextInt(bound);
	}
}

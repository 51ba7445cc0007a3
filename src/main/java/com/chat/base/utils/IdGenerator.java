/*
 * Hands out increasing long ids for the whole process from a single AtomicLong.
 */
package com.chat.base.utils;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Ids unique within the process and increasing: the current millisecond time, or one more than the
 * last id when that is not larger.
 */
public class IdGenerator {
    private static final IdGenerator INSTANCE = new IdGenerator();
    private final AtomicLong last = new AtomicLong();

    private IdGenerator() {
    }

    public static IdGenerator getInstance() {
        return INSTANCE;
    }

    public long nextId() {
        // updateAndGet retries when threads contend, so no two callers get the same id. If last is
        // 1000 and the clock also reads 1000, the result is 1001.
        return last.updateAndGet(previous -> Math.max(previous + 1, System.currentTimeMillis()));
    }
}

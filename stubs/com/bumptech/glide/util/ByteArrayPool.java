/* Stand-in for Glide 3's ByteArrayPool (Glide is kept off the class path): reuses 64 KB buffers. */
package com.bumptech.glide.util;

import java.util.ArrayDeque;

public final class ByteArrayPool {
    public static final ByteArrayPool BYTE_ARRAY_POOL = new ByteArrayPool();
    private final ArrayDeque<byte[]> pool = new ArrayDeque<>();

    public synchronized byte[] getBytes() {
        byte[] bytes = pool.poll();
        return bytes != null ? bytes : new byte[64 * 1024];
    }

    /**
     * Keeps an array of any length with no cap, unlike Glide's 64 KB check and count limit.
     */
    public synchronized void releaseBytes(byte[] bytes) {
        pool.offer(bytes);
    }
}

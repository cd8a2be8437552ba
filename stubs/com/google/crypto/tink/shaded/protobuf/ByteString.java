/* Stand-in for Tink's shaded protobuf ByteString (tink is kept off the class path). */
package com.google.crypto.tink.shaded.protobuf;

public final class ByteString {
    private final byte[] bytes;

    /**
     * This constructor is public, while protobuf builds instances through copyFrom.
     */
    public ByteString(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    public byte byteAt(int index) {
        return bytes[index];
    }
}

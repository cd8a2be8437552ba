/* Stand-in for Firebase's protobuf tag annotation builder (not on the class path): the annotation value merged code reads. */
package com.google.firebase.encoders.proto;

public final class AtProtobuf {
    public static final class ProtobufImpl {
        /**
         * Drops the tag, which Firebase's ProtobufImpl keeps and returns from tag().
         */
        public ProtobufImpl(int tag) {
        }
    }
}

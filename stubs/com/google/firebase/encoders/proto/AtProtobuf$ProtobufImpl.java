/* Stand-in for Firebase's protobuf tag annotation value (not on the class path), under the name merged code imports. */
package com.google.firebase.encoders.proto;

public final class AtProtobuf$ProtobufImpl {
    public AtProtobuf$ProtobufImpl(int tag) {
    }
}

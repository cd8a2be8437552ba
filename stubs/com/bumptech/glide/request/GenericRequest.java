/* Stand-in for Glide 3's GenericRequest (Glide is kept off the class path). */
package com.bumptech.glide.request;

public abstract class GenericRequest<A, T, Z, R> implements Request {
    public int status;
}

/* Stand-in for Tink's EngineWrapper (tink is kept off the class path): makes a JCE engine for an algorithm. */
package com.google.crypto.tink.subtle;

import java.security.GeneralSecurityException;
import java.security.Provider;

public interface EngineWrapper<T> {
    T getInstance(String algorithm, Provider provider) throws GeneralSecurityException;
}

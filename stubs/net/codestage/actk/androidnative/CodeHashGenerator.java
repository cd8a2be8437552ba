/* Stand-in for the host's Anti-Cheat Toolkit plug-in (not served): the result of its code-hash job. */
package net.codestage.actk.androidnative;

public class CodeHashGenerator {
    public static class HashCalculationResult {
        public String errorText;
        public String buildPath;
        public String[] paths;
        public String[] hashes;
        public String summaryHash;
    }
}

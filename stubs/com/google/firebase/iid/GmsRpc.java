/* Stand-in for Firebase instance-id's GmsRpc (not on the class path). */
package com.google.firebase.iid;

public class GmsRpc {
}

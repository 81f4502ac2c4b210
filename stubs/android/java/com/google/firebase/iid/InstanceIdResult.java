/*
 * Stand-in for Firebase's InstanceIdResult (firebase-iid): Google's servers can't be reached from
 * these machines, so FirebaseInstanceId's stand-in answers with a token made on the device. Only
 * the member the app calls.
 */
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}

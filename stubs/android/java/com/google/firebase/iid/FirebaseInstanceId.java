/*
 * Stand-in for Firebase's FirebaseInstanceId (firebase-iid): Google's servers, which hand out push
 * tokens, can't be reached from these machines. The token is made on the device instead: a random
 * UUID, made on first use and kept for the life of the app's process. Only the members the app
 * calls; firebase-messaging's data-message path does not reach this class.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    private final String token = UUID.randomUUID().toString();

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /** An already completed task holding this install's token. */
    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getToken() {
                return token;
            }
        });
    }
}

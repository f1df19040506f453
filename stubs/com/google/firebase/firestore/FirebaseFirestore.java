// Stand-in for Cloud Firestore (com.google.firebase.firestore.FirebaseFirestore); firebase-firestore
// is not served from Maven Central and no Firestore server can be had. Documents are kept as JSON
// files under the app's files folder: firestore/<collection>/<document>.json.
package com.google.firebase.firestore;

import android.app.ActivityThread;

import java.io.File;

public class FirebaseFirestore {

    private static final FirebaseFirestore instance = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        File root = new File(ActivityThread.currentApplication().getFilesDir(), "firestore");
        return new CollectionReference(new File(root, collectionPath));
    }
}

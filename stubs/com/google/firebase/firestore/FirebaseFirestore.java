// Stand-in for Cloud Firestore (com.google.firebase.firestore.FirebaseFirestore); firebase-firestore
// is not served from Maven Central and no Firestore server can be had. Documents are kept as JSON
// files under the app's files folder: firestore/<collection>/<document>.json.
package com.google.firebase.firestore;

import android.app.ActivityThread;

import java.io.File;

public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    private final File root;

    private FirebaseFirestore(File root) {
        this.root = root;
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore(new File(ActivityThread.currentApplication().getFilesDir(), "firestore"));
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(new File(root, collectionPath));
    }
}

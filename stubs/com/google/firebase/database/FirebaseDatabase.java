// Stand-in for the Firebase Realtime Database (com.google.firebase.database.FirebaseDatabase);
// firebase-database is not served from Maven Central and no database server can be had, so the
// database lives in this process.
package com.google.firebase.database;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}

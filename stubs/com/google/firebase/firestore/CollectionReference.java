// Stand-in for com.google.firebase.firestore.CollectionReference (see FirebaseFirestore): a folder
// of document files.
package com.google.firebase.firestore;

import java.io.File;

public class CollectionReference {

    private final File folder;

    CollectionReference(File folder) {
        this.folder = folder;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(new File(folder, documentPath + ".json"));
    }
}

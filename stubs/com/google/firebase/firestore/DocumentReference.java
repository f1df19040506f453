// Stand-in for com.google.firebase.firestore.DocumentReference (see FirebaseFirestore): one JSON
// file; set() replaces its contents.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class DocumentReference {

    private final File file;

    DocumentReference(File file) {
        this.file = file;
    }

    public Task<Void> set(Object data) {
        try {
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new JSONObject((Map<?, ?>) data).toString().getBytes(StandardCharsets.UTF_8));
            }
            return Tasks.forResult(null);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }
}

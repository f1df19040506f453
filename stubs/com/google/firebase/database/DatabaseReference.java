// Stand-in for com.google.firebase.database.DatabaseReference of the Firebase Realtime Database
// (not served from Maven Central): a location in the in-process database of FirebaseDatabase.
package com.google.firebase.database;

import java.security.SecureRandom;

public class DatabaseReference {

    private static final String KEY_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom random = new SecureRandom();
    private static long lastTime;
    private static int sequence;

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * A new child location under this one, named by a fresh key.
     */
    public DatabaseReference push() {
        return new DatabaseReference(path + "/" + newKey());
    }

    /**
     * The last segment of the path.
     */
    public String getKey() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * 8 characters of the time in ms, a per-ms sequence and random characters: keys made later
     * sort after earlier ones and never repeat within the process.
     */
    private static synchronized String newKey() {
        long now = System.currentTimeMillis();
        sequence = now == lastTime ? sequence + 1 : 0;
        lastTime = now;
        StringBuilder key = new StringBuilder();
        for (int i = 7; i >= 0; i--) {
            key.append(KEY_CHARS.charAt((int) ((now >>> (6 * i)) & 63)));
        }
        for (int i = 3; i >= 0; i--) {
            key.append(KEY_CHARS.charAt((sequence >>> (6 * i)) & 63));
        }
        for (int i = 0; i < 8; i++) {
            key.append(KEY_CHARS.charAt(random.nextInt(64)));
        }
        return key.toString();
    }
}

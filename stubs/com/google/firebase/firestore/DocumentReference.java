// Stand-in for Cloud Firestore's DocumentReference (a server, not served): set replaces, update merges or fails on a missing document.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public Task<Void> set(Map<String, ?> data) {
        firestore.documents.put(path, new HashMap<>(data));
        return FirebaseFirestore.answer(null, null);
    }

    public Task<Void> update(Map<String, Object> data) {
        Map<String, Object> merged = firestore.documents.computeIfPresent(path, (key, old) -> {
            Map<String, Object> fields = new HashMap<>(old);
            fields.putAll(data);
            return fields;
        });
        // A plain Exception here, where Firestore fails with a FirebaseFirestoreException of code
        // NOT_FOUND.
        return FirebaseFirestore.answer(null, merged == null ? new Exception("NOT_FOUND: No document to update: " + path) : null);
    }

    public Task<DocumentSnapshot> get() {
        return FirebaseFirestore.answer(new DocumentSnapshot(firestore.documents.get(path)), null);
    }
}
